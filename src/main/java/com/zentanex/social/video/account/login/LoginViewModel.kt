/*
 * Signs a user in by phone number and SMS code in two stages: the server's mobile login, then the
 * IM login with the accid and token the server returned. Requests go through call, which parses
 * the reply body with Gson off the main thread and updates loading and message. The activity
 * watches the three LiveData values. Pending requests are kept in one CompositeDisposable and
 * disposed when the view model is cleared.
 */
package com.zentanex.social.video.account.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.AccountManager
import app.network.ApiConstants
import app.network.RetrofitClient
import app.util.AppUtils
import com.google.gson.Gson
import com.netease.nim.demo.DemoCache
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.zentanex.social.bean.LoginBean
import com.zentanex.social.bean.NormalBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

/** Sign-in by phone number and SMS code: the server's sign-in, then the IM account's. */
class LoginViewModel : ViewModel() {
    /** True while a request runs. */
    val loading = MutableLiveData<Boolean>()

    /** Set once both sign-ins succeed. */
    val loggedIn = MutableLiveData<Boolean>()

    /** A message for the user. */
    val message = MutableLiveData<String>()

    private val requests = CompositeDisposable()

    fun sendCode(mobile: String) {
        if (mobile.isEmpty()) {
            // Empty input is rejected before any request, so loading never turns on.
            message.value = "请输入手机号"
            return
        }
        call(RetrofitClient.getInstance().getApiService().sendSms(params(mobile)), NormalBean::class.java) {
            message.value = it.msg
        }
    }

    fun login(mobile: String, code: String) {
        if (mobile.isEmpty() || code.isEmpty()) {
            message.value = if (mobile.isEmpty()) "请输入手机号" else "请输入验证码"
            return
        }
        val params = params(mobile).apply { put("code", code) }
        call(RetrofitClient.getInstance().getApiService().loginByMobile(params), LoginBean::class.java) { bean ->
            if (bean.code != 1 || bean.data == null) {
                message.value = bean.msg
                return@call
            }
            val user = bean.data
            AccountManager.getInstance().signIn(user)
            DemoCache.setUserId(user.user_id)
            // call has already set loading to false before this reply runs; it goes back on for
            // the IM login.
            loading.value = true
            NimUIKit.login(LoginInfo(user.yx_accid, user.yx_token), object : RequestCallback<LoginInfo> {
                override fun onSuccess(param: LoginInfo) {
                    loading.value = false
                    loggedIn.value = true
                }

                override fun onFailed(code: Int) {
                    loading.value = false
                    message.value = "聊天账号登录失败($code)"
                }

                // An exception is reported as failure code -1.
                override fun onException(exception: Throwable?) = onFailed(-1)
            })
        }
    }

    /** The signed form every request carries: channel, mobile, version and sig. */
    private fun params(mobile: String): HashMap<String, String> {
        // sig is the uppercased AppUtils.md5 of a fixed prefix followed by channel, mobile and
        // ApiConstants.baseUrl. The same baseUrl is sent as version.
        val sig = AppUtils.md5("YOUR_SIGN_SALT" + ApiConstants.channel + mobile + ApiConstants.baseUrl).uppercase()
        return hashMapOf("channel" to ApiConstants.channel, "mobile" to mobile, "sig" to sig, "version" to ApiConstants.baseUrl)
    }

    private fun <T> call(request: Observable<ResponseBody>, type: Class<T>, onReply: (T) -> Unit) {
        loading.value = true
        // ResponseBody.string() reads the body once. The map runs on the io scheduler, so parsing
        // stays off the main thread.
        requests.add(request.map { Gson().fromJson(it.string(), type) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.value = false
                onReply(it)
            }, {
                loading.value = false
                message.value = "网络错误，请稍后再试"
            }))
    }

    override fun onCleared() = requests.dispose()
}
