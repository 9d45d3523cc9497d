package call;

import com.google.gson.Gson;
import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.bean.Telebeanstart;
import com.zentanex.social.bean.Yzmfbean;
import com.zentanex.social.view.Telephoneview;

import java.io.IOException;
import java.util.TreeMap;

import app.network.ApiConstants;
import app.network.ApiService;
import app.network.RetrofitClient;
import api.SignedForm;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import logging.AppLog;
import okhttp3.ResponseBody;

/** Calls the server for a Telephoneview; replies reach the view on the main thread. */
public class CallPresenterImpl implements CallPresenter {
    public Telephoneview view;
    public ApiService service;

    public CallPresenterImpl(Telephoneview view) {
        this.view = view;
        service = RetrofitClient.getInstance().getApiService();
    }

    /**
     * Asks whether userId may call hostId now (api/call/usercall); code 2000 lets the call go
     * ahead, a short balance is a failure whose message says so.
     */
    @Override
    public void startCall(String userId, String hostId) {
        // Keys in alphabetical order, the order the signature covers them in.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("channel", ApiConstants.commonParams);
        params.put("other_user_id", hostId);
        params.put("user_id", userId);
        params.put("version", ApiConstants.baseUrl);
        params.put("sig", SignedForm.sig(params));
        service.startUserCall(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String json = body.string();
                            AppLog.log("userCall = " + json);
                            Gson gson = new Gson();
                            if (gson.fromJson(json, BaseBean.class).getCode() == 2000) {
                                view.showDataStart(gson.fromJson(json, Telebeanstart.class));
                            } else {
                                view.showDataStartf(gson.fromJson(json, Yzmfbean.class));
                            }
                        } catch (IOException e) {
                            AppLog.logError("userCall error = " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.logError("userCall error = " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
