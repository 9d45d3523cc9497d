package click

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import api.SignedForm
import app.net.AuthRealNameCallback
import app.network.RetrofitClient
import app.ui.callback.WithdrawalPageCallback
import com.momovvlove.mm.R
import com.netease.nim.demo.login.LogoutHelper
import com.zentanex.social.activity.auth.AuthRealNameActivity
import com.zentanex.social.light.activity.SettingActivity
import com.zentanex.social.video.account.login.LoginActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import utils.ToastUtils

/**
 * One click listener for several screens: kind picks the action and target must be that kind's
 * screen. 3: commit on the real-name screen; 10: back on the whisper comment screen; 12: logout row
 * of the light settings.
 */
class CommitClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            3 -> {
                val activity = target as AuthRealNameActivity
                val name = activity.findViewById<EditText>(R.id.et_name).text.toString().trim()
                val idCard = activity.findViewById<EditText>(R.id.et_id_card).text.toString().trim()
                if (name.isEmpty()) {
                    ToastUtils.show(activity, "请输入真实姓名", Toast.LENGTH_SHORT)
                    return
                }
                if (idCard.isEmpty()) {
                    ToastUtils.show(activity, "请输入身份证号", Toast.LENGTH_SHORT)
                    return
                }
                // The reply is read as a NormalBean; WithdrawalPageCallback kind 0 closes the screen
                // on success and shows the server's message.
                RetrofitClient.getInstance().getApiService()
                    .authenticateName(SignedForm.of("name" to name, "idcard" to idCard))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AuthRealNameCallback(WithdrawalPageCallback(activity, 0)))
            }

            10 -> {
                // The comment screen (CommentDetailActivity).
                val activity = target as Activity
                activity.finish()
            }

            12 -> {
                val activity = target as SettingActivity
                // Ends the IM session, clears the cached user and saved sign-in, closes every
                // screen, then opens sign-in.
                LogoutHelper.logout()
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            }
        }
    }
}
