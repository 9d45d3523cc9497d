/*
 * Handles the response logged as "inviteDetailList": it reads the body text, logs it, parses it
 * into an InviteDetailBean with Gson and reports that bean as success. A failure while reading, or
 * an error signalled by the stream, is reported through onErrorRequest using only the exception
 * message, and is also logged.
 */
package app.net;

import com.google.gson.Gson;
import com.zentanex.social.bean.InviteDetailBean;

import java.io.IOException;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import logging.AppLog;
import io.reactivex.Observer;
import requests.ApiResultCallback;

public class InviteDetailCallback implements Observer {

    public final ApiResultCallback callback;

    public InviteDetailCallback(ApiResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object o) {
        ResponseBody body = (ResponseBody) o;
        try {
            String responseBody = body.string();
            AppLog.log("inviteDetailList = " + responseBody);
            InviteDetailBean bean = new Gson().fromJson(responseBody, InviteDetailBean.class);
            callback.onSuccessRequest(bean);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onErrorRequest(e.getMessage());
            AppLog.logError("inviteDetailList error = " + e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The message can be null for exceptions created without one, and it is forwarded
        // unchanged.
        callback.onErrorRequest(e.getMessage());
        AppLog.logError("inviteDetailList error = " + e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable handle) {

    }
}
