package api

import app.network.RetrofitClient
import com.google.gson.Gson
import com.zentanex.social.view.ChuanBean
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.AppLog
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import common.FilePartUtils
import requests.ApiResultCallback

/** Uploads one picture to api/Common/upload; the callback hears the uploaded URL on the main thread. */
object ImageUploader {
    @JvmStatic
    fun upload(part: MultipartBody.Part, callback: ApiResultCallback) {
        RetrofitClient.getInstance().getApiService().uploadFile(part)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(body: ResponseBody) {
                    val text = body.string()
                    AppLog.log("upload = $text")
                    val bean = Gson().fromJson(text, ChuanBean::class.java)
                    // Code 1 carries the URL in data; any other code is a refusal with a message.
                    if (bean != null && bean.code == 1) callback.onSuccessRequest(bean)
                    else callback.onErrorRequest(bean?.msg)
                }

                override fun onError(e: Throwable) {
                    AppLog.logError("upload error = ${e.message}")
                    callback.onErrorRequest(e.message)
                }

                override fun onComplete() {}
            })
    }

    /** The same upload, waited for on the calling (background) thread: the URL, or null on failure. */
    @JvmStatic
    fun uploadNow(path: String): String? = try {
        val text = RetrofitClient.getInstance().getApiService().uploadFile(FilePartUtils.create(path)).blockingFirst().string()
        Gson().fromJson(text, ChuanBean::class.java)?.takeIf { it.code == 1 }?.data
    } catch (e: Exception) {
        AppLog.logError("upload error = ${e.message}")
        null
    }
}
