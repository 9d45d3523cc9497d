package click

import android.view.View
import android.widget.EditText
import android.widget.Toast
import api.SignedForm
import app.net.AuthWechatCallback
import app.network.RetrofitClient
import app.ui.callback.WechatCheckInCallback
import com.momovvlove.mm.R
import com.zentanex.social.activity.auth.AuthWechatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import utils.ToastUtils

/**
 * A click listener whose kind picks the action. 2: commit on the WeChat certification screen: the
 * WeChat id is sent for review (api/user/wechatauthentication) and the reply goes to
 * WechatCheckInCallback kind 0.
 */
class WechatCommitListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                val activity = target as AuthWechatActivity
                val wechat = activity.findViewById<EditText>(R.id.et_wechat).text.toString().trim()
                if (wechat.isEmpty()) {
                    ToastUtils.show(activity, "请输入微信号", Toast.LENGTH_SHORT)
                    return
                }
                RetrofitClient.getInstance().getApiService().authenticateWechat(SignedForm.of("wechat" to wechat))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AuthWechatCallback(WechatCheckInCallback(activity, 0)))
            }
        }
    }
}
