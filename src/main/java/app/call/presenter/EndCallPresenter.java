/*
 * Fetches call details for a channel and routes the outcome to Endview. fetchCallInfo builds a
 * signed form map, sends it through ApiService on an IO thread and handles the reply on the main
 * thread. A reply with code 1 goes to showData. Any other code, or a failed request, calls
 * onHangupFailed and shows a toast.
 */
package app.call.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.network.ApiConstants;
import app.network.ApiService;
import app.network.RetrofitClient;

import api.FormMaps;
import app.util.AppUtils;
import com.google.gson.Gson;
import com.zentanex.social.bean.Endbean;
import com.zentanex.social.view.Endview;

import java.io.IOException;
import java.util.HashMap;

import common.AppContextHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

public class EndCallPresenter {

    public ApiService service;
    public Endview view;

    public EndCallPresenter(Endview view) {
        this.view = view;

        service = RetrofitClient.getInstance().getApiService();
    }

    /**
     * Asks for the details of call channelId; results reach the view on the main thread.
     */
    public void fetchCallInfo(String channelId) {


        // The signature source is the secret, channel, channel id and version.
        StringBuilder signSource = new StringBuilder("YOUR_SIGN_SECRET");
        String channel = ApiConstants.channel;
        StringBuilder sign = signSource.append(channel).append(channelId);
        String version = ApiConstants.baseUrl;
        // The appended pieces are hashed with AppUtils.md5 and uppercased. For example, channel
        // "a" and id "7" hash the prefix, then "a7", then the version value, so changing the
        // append order changes sig.
        String sig = AppUtils.md5(sign.append(version).toString()).toUpperCase();
        // The form carries channel, channel_id, sig and version. sig is put in only after signing,
        // since it is computed from the other values.
        HashMap<String, String> params = FormMaps.of("channel", channel, "channel_id", channelId);
        params.put("sig", sig);
        params.put("version", version);

        // subscribeOn moves the request to the IO scheduler, and observeOn brings the callbacks
        // back to the main thread, where the toasts and view calls run.
        service.getUserCallInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        ResponseBody response = (ResponseBody) o;
                        try {
                            String jsonString = response.string();

                            Log.e("tonghua",jsonString);
                            Gson gson = new Gson();
                            Endbean bean = gson.fromJson(jsonString, Endbean.class);
                            if (bean.getCode() == 1){

                                view.showData(bean);
                            }else {
                                // The view is told of the failure before the toast. The server's
                                // msg is shown when it is non-empty, and a fixed fallback text is
                                // shown otherwise.
                                view.onHangupFailed();
                                String message = bean.getMsg();
                                if (TextUtils.isEmpty(message)) {
                                    Toast.makeText(AppContextHolder.context, "获取通话详情失败，请到明细中查看", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(AppContextHolder.context, message, Toast.LENGTH_SHORT).show();
                                }
                            }

                        } catch (IOException e) {
                            // A read failure only prints the stack trace, so neither showData nor
                            // onHangupFailed is called.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request takes the same failure path as a non-1 code, but it
                        // always shows the fixed text.
                        view.onHangupFailed();
                        Toast.makeText(AppContextHolder.context, "获取通话详情失败，请到明细中查看", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
