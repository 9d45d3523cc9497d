/*
 * Parses the response logged as "withdrawal" with Gson and hands the result to the wrapped
 * ApiResultCallback. The body is decoded into InviteDetailBean, the same bean type used for the
 * invite detail list, so callers receive that type here. Read failures and stream errors become
 * onErrorRequest calls with the exception message.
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

public class WithdrawalCallback implements Observer {

    public final ApiResultCallback callback;

    public WithdrawalCallback(ApiResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object o) {
        ResponseBody body = (ResponseBody) o;
        try {
            String responseBody = body.string();
            AppLog.log("withdrawal = " + responseBody);
            // Gson drops any fields of the body that InviteDetailBean does not declare.
            InviteDetailBean bean = new Gson().fromJson(responseBody, InviteDetailBean.class);
            callback.onSuccessRequest(bean);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onErrorRequest(e.getMessage());
            AppLog.logError("withdrawal error = " + e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onErrorRequest(e.getMessage());
        AppLog.logError("withdrawal error = " + e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable handle) {

    }
}
