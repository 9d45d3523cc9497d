package setting

import api.SignedForm
import app.network.RetrofitClient
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.AppLog
import okhttp3.ResponseBody

/** Sends the login settings screen's requests through ApiService; the replies are only logged. */
class SettingPresenterImpl : SettingPresenter {
    override fun updateStatus(userId: String, state: String) {
        RetrofitClient.getInstance().getApiService()
            .getOnlineStatus(SignedForm.of("user_id" to userId, "state" to state))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(body: ResponseBody) {
                    AppLog.log("updateStatus = " + body.string())
                }

                override fun onError(e: Throwable) {
                    AppLog.logError("updateStatus error = " + e.message)
                }

                override fun onComplete() {}
            })
    }
}
