/*
 * Reads one response body as text, logs it under "authRealName", parses it into a NormalBean with
 * Gson and passes that bean to the wrapped callback. A failure from reading the body, or one from
 * the stream itself, reaches the callback only as the exception's message.
 */
package app.net;

import com.google.gson.Gson;
import com.zentanex.social.bean.NormalBean;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import logging.AppLog;
import okhttp3.ResponseBody;
import requests.ApiResultCallback;

public class AuthRealNameCallback implements Observer {

    public final ApiResultCallback callback;

    public AuthRealNameCallback(ApiResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object o) {
        ResponseBody body = (ResponseBody) o;
        try {
            String responseBody = body.string();
            AppLog.log("authRealName = " + responseBody);
            // Only IOException from reading is caught; a Gson parse failure is unchecked and
            // propagates out of onNext.
            NormalBean bean = new Gson().fromJson(responseBody, NormalBean.class);
            callback.onSuccessRequest(bean);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onErrorRequest(e.getMessage());
            AppLog.logError("authRealName error = " + e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onErrorRequest(e.getMessage());
        AppLog.logError("authRealName error = " + e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable handle) {

    }
}
