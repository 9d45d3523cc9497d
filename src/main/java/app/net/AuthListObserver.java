/*
 * Works like the other response observers, but the body is parsed into an AuthBean and logged
 * under "authList". Success is reported for any body Gson can parse, because no field of the bean
 * is checked first.
 */
package app.net;

import com.google.gson.Gson;
import com.zentanex.social.bean.AuthBean;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import logging.AppLog;
import okhttp3.ResponseBody;
import requests.ApiResultCallback;

public class AuthListObserver implements Observer {

    public final ApiResultCallback callback;

    public AuthListObserver(ApiResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object o) {
        // The source must emit okhttp3 ResponseBody values; any other element type fails this cast
        // with a ClassCastException.
        ResponseBody body = (ResponseBody) o;
        try {
            String responseBody = body.string();
            AppLog.log("authList = " + responseBody);
            AuthBean bean = new Gson().fromJson(responseBody, AuthBean.class);
            callback.onSuccessRequest(bean);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onErrorRequest(e.getMessage());
            AppLog.logError("authList error = " + e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onErrorRequest(e.getMessage());
        AppLog.logError("authList error = " + e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable handle) {

    }
}
