/*
 * Reads the body as text, logs it under shellList and parses it with Gson without checking any
 * status code, so a failure reply still reaches onSuccessRequest as a ShellBean. A read failure
 * and a stream error both reach onErrorRequest, whose message may be null.
 */
package app.observer

import com.google.gson.Gson
import com.zentanex.social.light.bean.ShellBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import logging.AppLog
import okhttp3.ResponseBody
import requests.ApiResultCallback
import java.io.IOException

/** Reads the light home's user-list reply as a ShellBean and hands it to the callback. */
class ResponseObserver(private val callback: ApiResultCallback) : Observer<ResponseBody> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(body: ResponseBody) {
        try {
            val text = body.string()
            AppLog.log("shellList = $text")
            callback.onSuccessRequest(Gson().fromJson(text, ShellBean::class.java))
        } catch (e: IOException) {
            callback.onErrorRequest(e.message)
            AppLog.logError("shellList error = " + e.message)
        }
    }

    override fun onError(e: Throwable) {
        callback.onErrorRequest(e.message)
        AppLog.logError("shellList error = " + e.message)
    }

    override fun onComplete() {}
}
