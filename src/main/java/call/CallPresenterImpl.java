package call;

import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.bean.Telebeanstart;
import com.zentanex.social.bean.Yzmfbean;
import com.zentanex.social.view.Telephoneview;

import java.util.TreeMap;

import app.net.StartCallCallback;
import app.network.ApiConstants;
import app.network.ApiService;
import app.network.RetrofitClient;
import api.SignedForm;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import requests.ApiResultCallback;

/** Calls the server for a Telephoneview; replies reach the view on the main thread. */
public class CallPresenterImpl implements CallPresenter, ApiResultCallback {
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
        params.put("channel", ApiConstants.channel);
        params.put("other_user_id", hostId);
        params.put("user_id", userId);
        params.put("version", ApiConstants.baseUrl);
        params.put("sig", SignedForm.sig(params));
        service.startUserCall(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StartCallCallback(this));
    }

    /** The reply StartCallCallback read: code 2000 lets the call go ahead, any other is a failure. */
    @Override
    public void onSuccessRequest(BaseBean bean) {
        if (bean.getCode() == 2000) {
            view.showDataStart((Telebeanstart) bean);
        } else {
            Yzmfbean failure = new Yzmfbean();
            failure.setCode(bean.getCode());
            failure.setMsg(bean.getMsg());
            view.showDataStartf(failure);
        }
    }
}
