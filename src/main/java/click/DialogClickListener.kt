package click

import android.app.Dialog
import android.view.View
import android.widget.TextView
import android.widget.Toast
import api.SignedForm
import app.network.AccountManager
import app.network.RetrofitClient
import com.fentenex.iris.common.components.browser.BrowserActivity
import com.google.gson.Gson
import com.momovvlove.mm.R
import com.zentanex.social.bean.NormalBean
import com.zentanex.social.light.activity.EditUserInfoActivity
import com.zentanex.social.light.activity.SettingActivity
import com.zentanex.social.video.main.me.settings.SettingsActivity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.AppLog
import okhttp3.ResponseBody
import utils.ToastUtils

/**
 * One click listener for several screens: kind picks the action and target must be that kind's
 * object. 4: a dialog's cancel button; 7: WeChat in the pay-method choice (a RechargePayClickListener);
 * 8: save on the light edit-profile screen; 9: user agreement row of the light settings; 11:
 * privacy row of the video settings.
 */
class DialogClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            4 -> {
                val dialog = target as Dialog
                dialog.dismiss()
            }

            7 -> {
                // WeChat Pay is a payment service the app has no stand-in for: nothing is paid and
                // the user is sent to the other method. The view belongs to the pay dialog.
                ToastUtils.show(v.context, "微信支付暂不可用，请选择支付宝支付", Toast.LENGTH_SHORT)
            }

            8 -> {
                val activity = target as EditUserInfoActivity
                val nickname = activity.findViewById<TextView>(R.id.user_nick).text.toString().trim()
                if (nickname.isEmpty()) {
                    ToastUtils.show(activity, "昵称不能为空", Toast.LENGTH_SHORT)
                    return
                }
                val birthday = activity.findViewById<TextView>(R.id.user_birthday).text.toString()
                // Without a pick on the gender row the shown gender is sent: 男 is "1", 女 is "2".
                val gender = activity.gender
                    ?: if (activity.findViewById<TextView>(R.id.user_gender).text.toString() == "男") "1" else "2"
                val avatar = activity.userIcon.orEmpty()
                val form = SignedForm.of("nickname" to nickname, "avatar" to avatar, "gender" to gender, "birthday" to birthday)
                activity.showLoading()
                RetrofitClient.getInstance().getApiService().uploadInfo(form)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseBody> {
                        override fun onSubscribe(d: Disposable) {}

                        override fun onNext(body: ResponseBody) {
                            activity.hideLoading()
                            val text = body.string()
                            AppLog.log("uploadInfo = $text")
                            val bean = Gson().fromJson(text, NormalBean::class.java)
                            if (bean != null && bean.code == 1) {
                                AccountManager.getInstance().setNickname(nickname)
                                AccountManager.getInstance().setGender(gender)
                                AccountManager.getInstance().setAvatar(avatar)
                                ToastUtils.show(activity, bean.msg ?: "保存成功", Toast.LENGTH_SHORT)
                                activity.finish()
                            } else {
                                ToastUtils.show(activity, bean?.msg ?: "保存失败", Toast.LENGTH_SHORT)
                            }
                        }

                        override fun onError(e: Throwable) {
                            activity.hideLoading()
                            AppLog.logError("uploadInfo error = ${e.message}")
                            ToastUtils.show(activity, "保存失败，请检查网络", Toast.LENGTH_SHORT)
                        }

                        override fun onComplete() {}
                    })
            }

            9 -> {
                val activity = target as SettingActivity
                BrowserActivity.Launcher.start(activity, "https://privacy.example/yhjy_register.php?name=示例应用&name2=示例公司", "用户协议")
            }

            11 -> {
                val activity = target as SettingsActivity
                BrowserActivity.Launcher.start(activity, "https://privacy.example/yhjy_privacy.php?name=示例应用&name2=示例公司", "隐私政策")
            }
        }
    }
}
