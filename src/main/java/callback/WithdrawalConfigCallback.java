package callback;

import com.zentanex.social.activity.invite.WithdrawalActivity;
import com.zentanex.social.bean.BaseBean;

import requests.ApiResultCallback;
import utils.ToastUtils;

/** Once the withdrawal settings have arrived, the withdrawal screen lets withdrawals through. */
public class WithdrawalConfigCallback implements ApiResultCallback {
    public final WithdrawalActivity activity;

    public WithdrawalConfigCallback(WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessRequest(BaseBean bean) {
        if (bean != null && bean.getCode() == 1) {
            activity.hasLoaded = true;
        } else {
            ToastUtils.show(activity, bean == null ? null : bean.getMsg(), 0);
        }
    }

    @Override
    public void onErrorRequest(String message) {
        ToastUtils.show(activity, message, 0);
    }
}
