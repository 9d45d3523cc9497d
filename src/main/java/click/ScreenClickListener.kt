/*
 * Handles clicks for many unrelated screens through one View.OnClickListener. It picks the action
 * by the integer kind and casts the stored target to the type that action uses. The actions range
 * from picking a video and copying an invite code to opening payment, privacy and topic pages and
 * logging out. The logout branch sends the local "bc_exit" broadcast that BaseActivity listens
 * for, so it relies on open screens having registered that receiver. The listener holds no state
 * beyond target and kind.
 */
package click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.light.MessageListFragment
import app.light.RecommendFragment
import app.network.AccountManager
import app.network.ApiConstants
import picture.PictureImageEngine
import app.social.ui.AuthListAdapter
import app.ui.callback.VideoSelectResultCallback
import utils.BrowserPages
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.camera.view.CaptureLayout
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.SdkVersionUtils
import com.momovvlove.mm.R
import com.netease.nim.demo.DemoCache
import com.netease.nim.demo.config.preference.Preferences
import com.netease.nim.uikit.UIKitManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.chatroom.viewholder.ChatRoomMsgViewHolderBase
import com.netease.nim.uikit.business.session.activity.WatchMessagePictureActivity
import com.zentanex.social.activity.auth.AuthHighQualityActivity
import com.zentanex.social.activity.invite.InviteActivity
import com.zentanex.social.activity.invite.WithdrawalBindAccountActivity
import com.zentanex.social.activity.start.FooQActivity
import com.zentanex.social.activity.start.NewDetailsActivity
import com.zentanex.social.activity.wallet.MymoneyActivity
import com.zentanex.social.light.activity.SettingActivity
import com.zentanex.social.light.activity.TopicActivity
import com.zentanex.social.video.account.login.LoginActivity
import com.zentanex.social.video.main.me.settings.SettingsActivity
import ui.popup.RechargePayClickListener

/**
 * One listener type shared by many screens. kind selects the action and target must be the object
 * that action expects; a mismatch throws ClassCastException on click. The else branch covers 13 and
 * any other value.
 */
class ScreenClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // 0-1: click handlers private to the picture picker (no public call does the same);
            // nothing in the app builds these kinds.
            0 -> {
            }

            1 -> {
            }

            2 -> {
                // Kinds 2 and 3 cast target and pass it, with the clicked view, to a class-level
                // method of the same class, where the behaviour lives.
                ChatRoomMsgViewHolderBase.c(target as ChatRoomMsgViewHolderBase, v)
            }

            3 -> {
                WatchMessagePictureActivity.r(target as WatchMessagePictureActivity, v)
            }

            4 -> {
                val activity = target as AuthHighQualityActivity
                // Before the picker opens, one line is appended to the activity's messageBuilder.
                // It holds a role word picked by isAnchor(), then the user id from DemoCache, then
                // a fixed phrase and a newline.
                activity.messageBuilder.append(if(AccountManager.getInstance().isAnchor()) "主播" else "用户").append(DemoCache.getUserId()).append("开始选择视频\n")
                // The picker shows videos only and accepts clips of 5 to 60 seconds. It
                // compresses, allows one item, and delivers the choice to a
                // VideoSelectResultCallback holding the activity. The transform flag follows
                // SdkVersionUtils.isQ().
                PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofVideo()).isAndroidQTransform(
                        SdkVersionUtils.isQ()
                    )
                    .imageEngine(PictureImageEngine.getInstance())
                    .videoMinSecond(5).videoMaxSecond(60).isCompress(true)
                    .maxSelectNum(1).forResult(VideoSelectResultCallback(activity))
            }

            5 -> {
                val activity = target as InviteActivity
                val clipboard: ClipboardManager =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip has no label and carries inviteCode as plain text. The success dialog
                // appears only after setPrimaryClip returns.
                val clipData = ClipData.newPlainText(null, activity.inviteCode.toString())
                clipboard.setPrimaryClip(clipData)
                activity.showCopySuccessDialog()
            }

            6 -> {
                val activity = target as WithdrawalBindAccountActivity
                activity.finish()
            }

            7 -> {
                val activity = target as NewDetailsActivity
                // balanceDialog!! throws NullPointerException if no dialog was created. After the
                // dismiss, the wallet screen opens and then the details screen finishes.
                activity.balanceDialog!!.dismiss()
                val intent = Intent()
                intent.setClass(activity, MymoneyActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }

            8 -> {
                val adapter = target as AuthListAdapter
                // When canOpenAuth() is false, the click does nothing here. The adapter's context
                // both builds and starts the intent.
                if (adapter.canOpenAuth()) adapter.context.startActivity(
                    Intent(
                        adapter.context,
                        AuthHighQualityActivity::class.java
                    )
                )
            }

            9 -> {
                val holder = target as RechargePayClickListener
                // Without a context no intent can be built, so the click is dropped.
                if (null == holder.owner.context) return
                val intent = Intent(holder.owner.context, FooQActivity::class.java)
                intent.putExtra("biao", "zhi")
                // The relative order path is built by plain concatenation. For example, price 6
                // and goods id 3 give "...&price=6&goods_id=3&...", followed by subject, user id
                // and channel. FooQActivity receives it in the "zhifu" extra.
                val alipayH5Url =
                    "api.php?s=/alipayh5/placeOrder&price=" + holder.owner.price + "&goods_id=" + holder.owner.goodsId + "&subject=" + holder.owner.subject + "&user_id=" + AccountManager.getInstance().getUserId() + "&channel=" + ApiConstants.channel
                intent.putExtra("zhifu", alipayH5Url)
                holder.owner.context!!.startActivity(intent)
            }

            10 -> {
                val activity = target as SettingActivity
                BrowserPages.openPage(
                    activity,
                    "隐私政策",
                    "https://privacy.example/yhjy_privacy.php?name=示例应用&name2=示例公司"
                )
            }

            11 -> {
                val fragment = target as MessageListFragment
                // fragment.activity is null once the fragment is detached, and it is passed on as
                // is.
                UIKitManager.getInstance().callVideoListener.testExportMsg(fragment.activity)
            }

            12 -> {
                val fragment = target as RecommendFragment
                // Opens TopicActivity with a fixed icon, topic label and count label. None of
                // these values come from the recommended data.
                TopicActivity.launch(
                    fragment.context,
                    R.drawable.light_square_topic1_icon,
                    "#假期去哪玩",
                    "964 动态"
                )
            }

            else -> { // 13
                // Order matters here: the session and both caches are cleared before the "bc_exit"
                // broadcast is sent. LocalBroadcastManager.sendBroadcast queues delivery to the
                // main thread, so other BaseActivity screens finish only after this handler
                // returns and after LoginActivity has been requested.
                val activity = target as SettingsActivity
                NimUIKit.logout()
                DemoCache.clear()
                Preferences.clear()
                LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent().setAction("bc_exit"))
                activity.startActivityForResult(Intent(activity, LoginActivity::class.java), 0)
                activity.finish()
            }
        }
    }
}
