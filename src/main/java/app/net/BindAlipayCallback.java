/*
 * Handles the response logged as "bindAlipayAccount": the body is read as text, logged and parsed
 * into the generic BaseBean before it reaches the wrapped ApiResultCallback. Read failures and
 * stream errors both end in onErrorRequest with the exception message and are logged as errors.
 */
package app.net;

import com.google.gson.Gson;
import com.zentanex.social.bean.BaseBean;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import logging.AppLog;
import okhttp3.ResponseBody;
import requests.ApiResultCallback;

public class BindAlipayCallback implements Observer {

    public final ApiResultCallback callback;

    public BindAlipayCallback(ApiResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object o) {
        ResponseBody body = (ResponseBody) o;
        try {
            String responseBody = body.string();
            AppLog.log("bindAlipayAccount = " + responseBody);
            BaseBean bean = new Gson().fromJson(responseBody, BaseBean.class);
            // Success is reported for every body that parses; any status the server puts in the
            // bean is left for the callback to check.
            callback.onSuccessRequest(bean);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onErrorRequest(e.getMessage());
            AppLog.logError("bindAlipayAccount error = " + e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onErrorRequest(e.getMessage());
        AppLog.logError("bindAlipayAccount error = " + e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable handle) {

    }
}
