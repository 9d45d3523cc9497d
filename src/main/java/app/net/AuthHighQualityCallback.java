/*
 * Turns a raw response into a NormalBean for the wrapped ApiResultCallback. RxJava delivers the
 * body to onNext, which reads it as text, logs it under "authHighQuality" and parses it with Gson.
 * Stream failures reach onError, and both failure paths report only the exception's message
 * string.
 */
package app.net;

import com.google.gson.Gson;
import com.zentanex.social.bean.NormalBean;

import java.io.IOException;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import logging.AppLog;
import io.reactivex.Observer;
import requests.ApiResultCallback;

public class AuthHighQualityCallback implements Observer {

    public final ApiResultCallback callback;

    public AuthHighQualityCallback(ApiResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object o) {
        ResponseBody body = (ResponseBody) o;
        try {
            // string() reads the whole body at once and closes it, so the body can be consumed
            // only this one time.
            String responseBody = body.string();
            AppLog.log("authHighQuality = " + responseBody);
            NormalBean bean = new Gson().fromJson(responseBody, NormalBean.class);
            callback.onSuccessRequest(bean);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onErrorRequest(e.getMessage());
            AppLog.logError("authHighQuality error = " + e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onErrorRequest(e.getMessage());
        AppLog.logError("authHighQuality error = " + e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable handle) {

    }
}
