package mine;

import com.zentanex.social.bean.Mybean;
import com.zentanex.social.view.Myview;

import java.util.TreeMap;

import app.net.ReplyObserver;
import app.network.ApiConstants;
import app.network.ApiService;
import app.network.RetrofitClient;
import api.SignedForm;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Calls the server for a Myview; replies reach the view on the main thread. */
public class MyPresenterImpl implements MyPresenter {
    public Myview view;
    public ApiService service;

    public MyPresenterImpl(Myview view) {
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
        params.put("channel", ApiConstants.channel);
        params.put("user_id", userId);
        params.put("version", ApiConstants.baseUrl);
        params.put("sig", SignedForm.sig(params));
        service.getMyProfile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyObserver<>("my", 1, Mybean.class, view::showDatamy, view::showDatamyf));
    }
}
