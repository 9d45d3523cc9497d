/*
 * Reads the body once as text and parses it twice with Gson: first as BaseBean, only to compare
 * its code with okCode, then in full as okType or Yzmfbean. With okCode 1, a reply with code 1
 * reaches onOk and a reply with code 0 reaches onFail.
 */
package app.net;

import androidx.core.util.Consumer;

import com.google.gson.Gson;
import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.bean.Yzmfbean;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import logging.AppLog;
import okhttp3.ResponseBody;

/**
 * Reads a server reply: one whose code is okCode goes to onOk as okType, any other to onFail as
 * Yzmfbean. The reply and any error are logged under tag.
 */
public class ReplyObserver<T> implements Observer<ResponseBody> {
    private final String tag;
    private final int okCode;
    private final Class<T> okType;
    private final Consumer<T> onOk;
    private final Consumer<Yzmfbean> onFail;

    public ReplyObserver(String tag, int okCode, Class<T> okType, Consumer<T> onOk, Consumer<Yzmfbean> onFail) {
        this.tag = tag;
        this.okCode = okCode;
        this.okType = okType;
        this.onOk = onOk;
        this.onFail = onFail;
    }

    /**
     * The disposable is not kept, so the request cannot be cancelled through this observer.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(ResponseBody body) {
        try {
            String json = body.string();
            AppLog.log(tag + " = " + json);
            Gson gson = new Gson();
            if (gson.fromJson(json, BaseBean.class).getCode() == okCode) {
                onOk.accept(gson.fromJson(json, okType));
            } else {
                onFail.accept(gson.fromJson(json, Yzmfbean.class));
            }
        } catch (IOException e) {
            // A read failure is only logged; neither consumer runs.
            AppLog.logError(tag + " error = " + e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Stream errors are likewise only logged, so callers learn of them through neither
        // consumer.
        AppLog.logError(tag + " error = " + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
