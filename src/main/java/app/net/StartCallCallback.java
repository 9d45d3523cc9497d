/*
 * Parses each response body into a Telebeanstart and hands it to the wrapped callback. Unlike the
 * AppLog-based observers, it writes the raw body to Android's error log under the tag "userCall".
 * Failures are passed to onErrorRequest without being logged here.
 */
package app.net;

import android.util.Log;

import com.google.gson.Gson;
import com.zentanex.social.bean.Telebeanstart;

import java.io.IOException;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import io.reactivex.Observer;
import requests.ApiResultCallback;

public class StartCallCallback implements Observer {
    public final ApiResultCallback callback;

    public StartCallCallback(ApiResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        callback.onErrorRequest(e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Object o) {
        ResponseBody body = (ResponseBody) o;
        try {
            String responseBody = body.string();
            // Log.e is used for the full response body, so it appears at error level whatever the
            // outcome.
            Log.e("userCall", responseBody);
            Telebeanstart stringObjectMap = new Gson().fromJson(responseBody, Telebeanstart.class);
            callback.onSuccessRequest(stringObjectMap);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onErrorRequest(e.getMessage());
        }
    }

    @Override
    public void onSubscribe(Disposable handle) {

    }
}
