package mine;

import com.google.gson.Gson;
import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.bean.Mybean;
import com.zentanex.social.bean.Yzmfbean;
import com.zentanex.social.view.Myview;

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

/** Calls the server for a Myview; replies reach the view on the main thread. */
public class SendGiftPresenterImpl implements SendGiftPresenter {
    public Myview view;
    public ApiService service;

    public SendGiftPresenterImpl(Myview view) {
        this.view = view;
        service = RetrofitClient.getInstance().getApiService();
    }

    /**
     * userId's own account (api/user/my); code 1 is success.
     */
    @Override
    public void loadUserInfo(String userId) {
        // Keys in alphabetical order, the order the signature covers them in.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("channel", ApiConstants.commonParams);
        params.put("user_id", userId);
        params.put("version", ApiConstants.baseUrl);
        params.put("sig", SignedForm.sig(params));
        service.getMyProfile(params)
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
                            AppLog.log("my = " + json);
                            Gson gson = new Gson();
                            if (gson.fromJson(json, BaseBean.class).getCode() == 1) {
                                view.showDatamy(gson.fromJson(json, Mybean.class));
                            } else {
                                view.showDatamyf(gson.fromJson(json, Yzmfbean.class));
                            }
                        } catch (IOException e) {
                            AppLog.logError("my error = " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.logError("my error = " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
