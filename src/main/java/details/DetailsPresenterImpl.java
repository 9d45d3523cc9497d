/*
 * Sends one profile request per loadDetails call. A TreeMap form, signed over its own entries,
 * goes through the ApiService on an io thread, and ReplyObserver, given code 1 and Detailsbean,
 * calls back on the main thread.
 */
package details;

import com.zentanex.social.bean.Detailsbean;
import com.zentanex.social.view.Detailsview;

import java.util.TreeMap;

import app.net.ReplyObserver;
import app.network.ApiConstants;
import app.network.ApiService;
import app.network.RetrofitClient;
import api.SignedForm;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import logging.AppLog;

/**
 * Asks api/user/profile for the user detailId as userId sees it; code 1 fills the view, on the
 * main thread.
 */
public class DetailsPresenterImpl implements DetailsPresenter {
    public Detailsview view;
    public ApiService service;

    public DetailsPresenterImpl(Detailsview view) {
        this.view = view;
        // The ApiService comes from the shared RetrofitClient instance and is taken once per
        // presenter.
        service = RetrofitClient.getInstance().getApiService();
    }

    @Override
    public void loadDetails(String userId, String detailId) {
        // Keys in alphabetical order, the order the signature covers them in.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("channel", ApiConstants.channel);
        params.put("other_user_id", detailId);
        params.put("user_id", userId);
        params.put("version", ApiConstants.baseUrl);
        // sig is computed over the four entries already in the map and put in last, so it does not
        // cover itself.
        params.put("sig", SignedForm.sig(params));
        service.getProfileDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyObserver<>("details", 1, Detailsbean.class,
                        bean -> view.showDataDetails(bean, bean.getData().getLevel()),
                        bean -> AppLog.logError("details error = " + bean.getMsg())));
    }
}
