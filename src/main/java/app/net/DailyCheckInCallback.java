/*
 * Delivers the result of the request logged as "dailyCheckIn" to an ApiResultCallback: the raw
 * body is read, logged and parsed by Gson into a DailyCheckInBean. Errors from reading the body
 * and errors signalled by the stream take the same route, with the message going to onErrorRequest
 * and to the log.
 */
package app.net;

import com.google.gson.Gson;
import com.zentanex.social.bean.DailyCheckInBean;

import java.io.IOException;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import logging.AppLog;
import io.reactivex.Observer;
import requests.ApiResultCallback;

public class DailyCheckInCallback implements Observer {

    public final ApiResultCallback callback;

    public DailyCheckInCallback(ApiResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object o) {
        ResponseBody body = (ResponseBody) o;
        try {
            String responseBody = body.string();
            AppLog.log("dailyCheckIn = " + responseBody);
            // A new Gson is built for each response, and the bean is passed on without checking
            // any of its fields.
            DailyCheckInBean bean = new Gson().fromJson(responseBody, DailyCheckInBean.class);
            callback.onSuccessRequest(bean);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onErrorRequest(e.getMessage());
            AppLog.logError("dailyCheckIn error = " + e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onErrorRequest(e.getMessage());
        AppLog.logError("dailyCheckIn error = " + e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable handle) {

    }
}
