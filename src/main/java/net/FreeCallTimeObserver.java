/*
 * Consumes the raw free-call-time response on the RxJava stream. onNext reads and logs the body,
 * parses it into FreeCallbean and routes it by code to the ApiResultCallback. A stream error goes
 * to the message-only onErrorRequest. Subscription and completion need no handling.
 */
package net;

import com.google.gson.Gson;
import com.zentanex.social.bean.FreeCallbean;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import logging.AppLog;
import okhttp3.ResponseBody;
import requests.ApiResultCallback;

/** Reads the free call time reply; code 1 goes to onSuccessRequest, anything else to onErrorRequest. */
public class FreeCallTimeObserver implements Observer<ResponseBody> {
    public final ApiResultCallback callback;

    public FreeCallTimeObserver(ApiResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(ResponseBody body) {
        // body.string() consumes the response stream once. A read failure is reported through the
        // same one-argument error path as a network error.
        try {
            String json = body.string();
            AppLog.log("freeTime = " + json);
            FreeCallbean bean = new Gson().fromJson(json, FreeCallbean.class);
            if (bean.getCode() == 1) {
                callback.onSuccessRequest(bean);
            } else {
                callback.onErrorRequest(bean.getCode(), bean.getMsg());
            }
        } catch (IOException e) {
            callback.onErrorRequest(e.getMessage());
            AppLog.logError("freeTime error = " + e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onErrorRequest(e.getMessage());
        AppLog.logError("freeTime error = " + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
