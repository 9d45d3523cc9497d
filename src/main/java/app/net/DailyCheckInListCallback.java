/*
 * Parses the response logged as "getDailyCheckInList" into a DailyCheckInListBean and passes it to
 * the wrapped ApiResultCallback. RxJava calls onNext with the raw ResponseBody and onError for
 * stream failures. A read failure and a stream failure both end in onErrorRequest with the
 * exception message, and both are logged as errors.
 */
package app.net;

import com.google.gson.Gson;
import com.zentanex.social.bean.DailyCheckInListBean;

import java.io.IOException;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import logging.AppLog;
import io.reactivex.Observer;
import requests.ApiResultCallback;

public class DailyCheckInListCallback implements Observer {

    public final ApiResultCallback callback;

    public DailyCheckInListCallback(ApiResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object o) {
        // The cast requires the stream to emit ResponseBody; other values throw ClassCastException
        // before any callback is invoked.
        ResponseBody body = (ResponseBody) o;
        try {
            String responseBody = body.string();
            AppLog.log("getDailyCheckInList = " + responseBody);
            DailyCheckInListBean bean = new Gson().fromJson(responseBody, DailyCheckInListBean.class);
            callback.onSuccessRequest(bean);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onErrorRequest(e.getMessage());
            AppLog.logError("getDailyCheckInList error = " + e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onErrorRequest(e.getMessage());
        AppLog.logError("getDailyCheckInList error = " + e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable handle) {

    }
}
