package attention;

import com.google.gson.Gson;
import com.zentanex.social.bean.Attenbean;
import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.bean.Yzmfbean;
import com.zentanex.social.view.Attenview;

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

/** Calls the server for a Attenview; replies reach the view on the main thread. */
public class AttentionPresenterImpl implements AttentionPresenter {
    public Attenview view;
    public ApiService service;

    public AttentionPresenterImpl(Attenview view) {
        this.view = view;
        service = RetrofitClient.getInstance().getApiService();
    }

    /**
     * type "1" follows otherUserId, "2" unfollows (api/homepage/setfollow); code 1 is success.
     */
    @Override
    public void changeFollow(String userId, String otherUserId, String type) {
        // Keys in alphabetical order, the order the signature covers them in.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("channel", ApiConstants.commonParams);
        params.put("other_user_id", otherUserId);
        params.put("type", type);
        params.put("user_id", userId);
        params.put("version", ApiConstants.baseUrl);
        params.put("sig", SignedForm.sig(params));
        service.setFollow(params)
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
                            AppLog.log("setFollow = " + json);
                            Gson gson = new Gson();
                            if (gson.fromJson(json, BaseBean.class).getCode() == 1) {
                                view.showatt(gson.fromJson(json, Attenbean.class));
                            } else {
                                view.showattf(gson.fromJson(json, Yzmfbean.class));
                            }
                        } catch (IOException e) {
                            AppLog.logError("setFollow error = " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.logError("setFollow error = " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
