package attention;

import com.zentanex.social.bean.Attenbean;
import com.zentanex.social.view.Attenview;

import java.util.TreeMap;

import app.net.ReplyObserver;
import app.network.ApiConstants;
import app.network.ApiService;
import app.network.RetrofitClient;
import api.SignedForm;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
        params.put("channel", ApiConstants.channel);
        params.put("other_user_id", otherUserId);
        params.put("type", type);
        params.put("user_id", userId);
        params.put("version", ApiConstants.baseUrl);
        params.put("sig", SignedForm.sig(params));
        service.setFollow(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyObserver<>("setFollow", 1, Attenbean.class, view::showatt, view::showattf));
    }
}
