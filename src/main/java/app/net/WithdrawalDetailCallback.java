/*
 * Reads the response logged as "withdrawalDetail", parses it into an InviteDetailBean and reports
 * it to the wrapped callback as success. When reading the body fails or the stream signals an
 * error, the exception message goes to onErrorRequest and an error line goes to AppLog. onComplete
 * and onSubscribe are left empty.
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

public class WithdrawalDetailCallback implements Observer {

    public final ApiResultCallback callback;

    public WithdrawalDetailCallback(ApiResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object o) {
        ResponseBody body = (ResponseBody) o;
        try {
            String responseBody = body.string();
            AppLog.log("withdrawalDetail = " + responseBody);
            InviteDetailBean bean = new Gson().fromJson(responseBody, InviteDetailBean.class);
            callback.onSuccessRequest(bean);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onErrorRequest(e.getMessage());
            AppLog.logError("withdrawalDetail error = " + e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onErrorRequest(e.getMessage());
        AppLog.logError("withdrawalDetail error = " + e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    /**
     * The Disposable is dropped, so this observer cannot cancel the request.
     */
    @Override
    public void onSubscribe(Disposable handle) {

    }
}
