package details;

import com.google.gson.Gson;
import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.bean.Detailsbean;
import com.zentanex.social.view.Detailsview;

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

/**
 * Asks api/user/profile for the user detailId as userId sees it; code 1 fills the view, on the
 * main thread.
 */
public class DetailsPresenterImpl implements DetailsPresenter {
    public Detailsview view;
    public ApiService service;

    public DetailsPresenterImpl(Detailsview view) {
        this.view = view;
        service = RetrofitClient.getInstance().getApiService();
    }

    @Override
    public void loadDetails(String userId, String detailId) {
        // Keys in alphabetical order, the order the signature covers them in.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("channel", ApiConstants.commonParams);
        params.put("other_user_id", detailId);
        params.put("user_id", userId);
        params.put("version", ApiConstants.baseUrl);
        params.put("sig", SignedForm.sig(params));
        service.getProfileDetail(params)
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
                            AppLog.log("details = " + json);
                            Gson gson = new Gson();
                            if (gson.fromJson(json, BaseBean.class).getCode() == 1) {
                                Detailsbean bean = gson.fromJson(json, Detailsbean.class);
                                view.showDataDetails(bean, bean.getData().getLevel());
                            } else {
                                AppLog.logError("details error = " + json);
                            }
                        } catch (IOException e) {
                            AppLog.logError("details error = " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.logError("details error = " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
