package gift;

import com.zentanex.social.bean.Giftbean;
import com.zentanex.social.bean.SendGiftbean;
import com.zentanex.social.view.Giftview;

import java.util.TreeMap;

import app.net.ReplyObserver;
import app.network.ApiConstants;
import app.network.ApiService;
import app.network.RetrofitClient;
import api.SignedForm;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Calls the server for a Giftview; replies reach the view on the main thread. */
public class GiftPresenterImpl implements GiftPresenter {
    public Giftview view;
    public ApiService service;

    public GiftPresenterImpl(Giftview view) {
        this.view = view;
        service = RetrofitClient.getInstance().getApiService();
    }

    /**
     * The gifts userId may send (api/common/giftlist); code 1 is success.
     */
    @Override
    public void loadGifts(String userId) {
        // Keys in alphabetical order, the order the signature covers them in.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("channel", ApiConstants.channel);
        params.put("user_id", userId);
        params.put("version", ApiConstants.baseUrl);
        params.put("sig", SignedForm.sig(params));
        service.getGiftList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyObserver<>("giftList", 1, Giftbean.class, view::showData, view::showDataf));
    }

    /**
     * Sends num of the gift from userId to otherUserId, paid from userId's balance
     * (api/user/givinggift); code 2000 is success, a short balance is a failure whose message
     * says so.
     */
    @Override
    public void sendGift(String userId, String otherUserId, String giftId, String num) {
        // Keys in alphabetical order, the order the signature covers them in.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("channel", ApiConstants.channel);
        params.put("gift_id", giftId);
        params.put("num", num);
        params.put("other_user_id", otherUserId);
        params.put("user_id", userId);
        params.put("version", ApiConstants.baseUrl);
        params.put("sig", SignedForm.sig(params));
        service.giveGift(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyObserver<>("givingGift", 2000, SendGiftbean.class, view::showDatasend, view::showDatafsend));
    }
}
