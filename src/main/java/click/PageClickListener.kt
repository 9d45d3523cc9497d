/*
 * Routes a single click to one action, chosen by the kind fixed at construction and applied to the
 * target object passed with it. Each branch first casts target to the type it needs, so kind and
 * target must be chosen together. A wrong pairing only fails when the view is clicked. Most
 * branches open another screen, close a dialog or screen, or hand the click to a class-level
 * method of the target's own class. The listener keeps nothing between clicks, so one instance can
 * serve repeated clicks.
 */
package click


import click.ScreenClickListener
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import videoshow.VideoShowFragment
import withdrawal.WithdrawalFragment
import profile.ProfileHolder
import agreement.UserAgreementFragment
import com.aigestudio.wheelpicker.WheelPicker
import com.fentenex.iris.common.components.browser.BrowserActivity
import com.momovvlove.mm.R
import com.netease.nim.demo.chatroom.fragment.ChatRoomListFragment
import com.netease.nim.demo.login.LoginActivity
import com.netease.nim.uikit.business.recent.RecentContactsFragment
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.zentanex.social.activity.auth.AuthCameraActivity
import com.zentanex.social.activity.auth.AuthRealPersonActivity
import com.zentanex.social.activity.invite.InviteActivity
import com.zentanex.social.activity.invite.WithdrawalActivity
import com.zentanex.social.activity.invite.WithdrawalDetailActivity
import com.zentanex.social.activity.invite.WithdrawalRuleActivity
import com.zentanex.social.activity.wallet.MymoneyActivity
import com.zentanex.social.components.profile.EditProfileActivity
import com.zentanex.social.components.profile.edit.tags.EditTagsActivity
import com.zentanex.social.light.activity.EditUserInfoActivity
import com.zentanex.social.light.activity.MatchActivity
import com.zentanex.social.light.activity.PublishTopicActivity
import com.zentanex.social.light.activity.TopicActivity

/**
 * Same pattern as ScreenClickListener: kind picks the action and target must have the type that
 * case casts to. The else branch covers 17 and any higher value.
 */
class PageClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // PictureSelector's private preview click handler; nothing in the app builds kind 0.
            }
            // Kinds 1 to 4 only cast target and pass it, with the clicked view, to a class-level
            // method of that same class. The behaviour itself lives there.
            1 -> {
                ChatRoomListFragment.e(target as ChatRoomListFragment, v)
            }
            2 -> {
                LoginActivity.u(target as LoginActivity, v)
            }
            3 -> {
                RecentContactsFragment.f(target as RecentContactsFragment, v)
            }
            4 -> {
                MsgViewHolderBase.a(target as MsgViewHolderBase, v)
            }

            5 -> {
                // Kind 5 opens AuthCameraActivity at once when CAMERA is already granted.
                // Otherwise it only asks for the permission.
                val activity = target as AuthRealPersonActivity
                // Check if CAMERA permission is granted
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Permission has already been granted
                    activity.intent = Intent(activity, AuthCameraActivity::class.java)
                    // The new intent is stored as the activity's own intent before it is started.
                    // Later getIntent() calls in AuthRealPersonActivity therefore return this
                    // camera intent rather than the one that launched the activity.
                    activity.startActivity(activity.intent)
                } else {
                    // The user's answer is delivered to the activity's onRequestPermissionsResult
                    // under request code 100. This branch does not itself start the camera screen
                    // after a grant.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.CAMERA),
                        100
                    )
                }
            }

            6 -> {
                val activity = target as InviteActivity
                activity.copyInviteCode()
            }
            7 -> {
                val activity = target as WithdrawalActivity
                activity.openActivity(WithdrawalDetailActivity::class.java)
            }
            8 -> {
                val activity = target as WithdrawalRuleActivity
                activity.finish()
            }
            9 -> {
                val fragment = target as WithdrawalFragment
                // The dialog is dismissed and the prompt hidden before leaving for
                // MymoneyActivity. requireContext throws IllegalStateException if the fragment is
                // no longer attached.
                fragment.dialog.dismiss()
                fragment.binding.promptView.visibility = View.GONE
                fragment.startActivity(Intent(fragment.requireContext(), MymoneyActivity::class.java))
            }
            10 -> {
                val activity = target as EditProfileActivity
                // The current tags are copied into an array under the "LIST" extra. Whatever
                // EditTagsActivity returns is handled by the callback registered with
                // tagsLauncher, not here.
                activity.tagsLauncher.launch(
                    Intent(
                        activity, EditTagsActivity::class.java
                    ).apply { putExtra("LIST", activity.viewModel.tags.items.toTypedArray()) },
                )
            }
            11 -> {
                val fragment = target as VideoShowFragment
                fragment.dialog.dismiss()
                val intent = Intent()
                // context!! throws NullPointerException when the fragment is detached, and by then
                // the dialog has already been dismissed.
                intent.setClass(fragment.context!!, MymoneyActivity::class.java)
                fragment.startActivity(intent)
            }

            12 -> {
                val activity = target as EditUserInfoActivity
                val genderPicker = activity.findViewById<WheelPicker>(R.id.gender_picker)
                genderPicker.visibility = View.GONE
            }
            13 -> {
                val activity = target as MatchActivity
                activity.finish()
            }

            14 -> {
                val activity =target as TopicActivity
                activity.openActivity(PublishTopicActivity::class.java)
            }

            // Only null is tolerated here. A non-null target of any other type still throws
            // ClassCastException at the cast.
            15 -> {
                // target may be null here, in which case the click does nothing.
                val dialog = target as Dialog?
                dialog?.dismiss()
            }
            16 -> {
                val fragment = target as UserAgreementFragment
                val ctx = fragment.requireContext()
                // Launcher.start puts the address and the title into the URL and TITLE extras that
                // BrowserActivity reads when it is created.
                BrowserActivity.Launcher.start(ctx, "https://privacy.example/yhjy_register.php?name=示例应用&name2=示例公司", "用户协议")
            }
            else -> {
                // Any kind not matched above lands here, negatives included, so kind -1 also needs
                // a ProfileHolder target. holder.parent.host.activity is both the context of the
                // intent and the screen that starts it.
                val holder = target as ProfileHolder
                val intent = Intent()
                intent.setClass(holder.parent.host.activity, MymoneyActivity::class.java)
                holder.parent.host.activity.startActivity(intent)
            }
        }
    }
}
