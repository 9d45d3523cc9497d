package app.ui.callback;

import android.app.Activity;
import android.content.Intent;

import com.zentanex.social.activity.auth.AuthHighQualityActivity;
import com.zentanex.social.activity.invite.AccountBindSuccessActivity;
import com.zentanex.social.activity.invite.WithdrawalBindAccountActivity;
import com.zentanex.social.base.BaseActivity;
import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.bean.NormalBean;

import requests.ApiResultCallback;
import org.greenrobot.eventbus.EventBus;
import intrinsics.NullChecks;
import common.BusEvent;
import utils.ToastUtils;

/**
 * One callback class serves two screens, and kind selects which one. owner must be an instance of
 * that kind's activity, or the cast throws ClassCastException.
 */
public final class BindAccountCallback implements ApiResultCallback {
    // 0: high-quality auth screen, otherwise: withdrawal account binding screen
    public final int kind;
    public final Object owner;

    public BindAccountCallback(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.owner = baseActivity;
    }

    @Override
    public void onErrorRequest(int i, String str) {
    }

    @Override
    public void onErrorRequest(String str) {
    }

    @Override
    public void onSuccessRequest(BaseBean baseBean) {
        int i = this.kind;
        int i2 = 1;
        switch (i) {
            case 0:
                Activity activity = (AuthHighQualityActivity) this.owner;
                int i3 = AuthHighQualityActivity.INITIAL_VALUE;
                NullChecks.checkParameter(activity, "this$0");
                if (baseBean instanceof NormalBean) {
                    NormalBean normalBean = (NormalBean) baseBean;
                    // Code 1 counts as success: the screen closes and event 2008 is posted. The
                    // server message is toasted whether or not the code is 1. Responses that are
                    // not a NormalBean are dropped silently.
                    if (1 == normalBean.getCode()) {
                        activity.finish();
                        EventBus.getDefault().post(new BusEvent(2008, null, new Object()));
                    }
                    ToastUtils.show(activity, normalBean.getMsg(), 0);
                    return;
                }
                return;
            default:
                Activity activity2 = (WithdrawalBindAccountActivity) this.owner;
                int i4 = WithdrawalBindAccountActivity.DEFAULT_VALUE;
                NullChecks.checkParameter(activity2, "this$0");
                // A null response is treated as a failure instead of causing a crash. Only code 1
                // counts as a successful binding.
                if (baseBean == null || baseBean.getCode() != 1) {
                    i2 = 0;
                }
                if (i2 != 0) {
                    ToastUtils.show(activity2, "绑定成功", 0);
                    activity2.startActivity(new Intent(activity2, AccountBindSuccessActivity.class));
                    activity2.finish();
                } else {
                    ToastUtils.show(activity2, "绑定失败", 0);
                }
                return;
        }
    }
}
