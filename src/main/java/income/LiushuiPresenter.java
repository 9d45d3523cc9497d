package income;

import com.zentanex.social.bean.Shoubean;
import com.zentanex.social.view.Shouview;

import java.util.TreeMap;

import api.SignedForm;
import app.net.ReplyObserver;
import app.network.ApiConstants;
import app.network.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Asks api/user/myincome for a page of userId's income flow; code 1 fills the view, on the main thread. */
public class LiushuiPresenter {
    public final Shouview view;

    public LiushuiPresenter(Shouview view) {
        this.view = view;
    }

    public void loadList(String userId, String page, String size) {
        // Keys in alphabetical order, the order the signature covers them in.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("channel", ApiConstants.channel);
        params.put("page", page);
        params.put("size", size);
        params.put("user_id", userId);
        params.put("version", ApiConstants.baseUrl);
        params.put("sig", SignedForm.sig(params));
        RetrofitClient.getInstance().getApiService().getMyIncome(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyObserver<>("myIncome", 1, Shoubean.class, view::showData, view::showDataf));
    }
}
