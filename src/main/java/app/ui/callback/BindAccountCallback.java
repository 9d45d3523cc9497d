/*
 * Handles the reply to a binding request for one of two screens, chosen by kind when the callback
 * is built. Kind 0 treats the owner as the high-quality auth screen, and any other value treats it
 * as the withdrawal account binding screen. The owner must be of the class that kind selects, or
 * the cast fails. Error callbacks do nothing.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.zentanex.social.activity.auth.AuthHighQualityActivity;
import com.zentanex.social.activity.invite.AccountBindSuccessActivity;
import com.zentanex.social.activity.invite.WithdrawalBindAccountActivity;
import com.zentanex.social.base.BaseActivity;
import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.bean.NormalBean;

import requests.ApiResultCallback;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import common.BusEvent;
import utils.ToastUtils;

public final class BindAccountCallback implements ApiResultCallback {
    // 0: high-quality auth screen, otherwise: withdrawal account binding screen
    public final int kind;
    /**
     * Held as Object and cast in onSuccessRequest according to kind.
     */
    public final Object owner;

    public BindAccountCallback(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onErrorRequest(int state, String message) {
    }

    @Override
    public void onErrorRequest(String message) {
    }

    @Override
    public void onSuccessRequest(BaseBean baseBean) {
        int bound = 1;
        switch (this.kind) {
            case 0:
                Activity activity = (AuthHighQualityActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (baseBean instanceof NormalBean) {
                    NormalBean normalBean = (NormalBean) baseBean;
                    // Code 1 closes the screen and posts event 2008. For any code the server
                    // message is shown, while a response of another type shows nothing.
                    if (1 == normalBean.getCode()) {
                        activity.finish();
                        EventBus.getDefault().post(new BusEvent(2008, null, new Object()));
                    }
                    ToastUtils.show(activity, normalBean.getMsg(), Toast.LENGTH_SHORT);
                    return;
                }
                return;
            default:
                Activity bindActivity = (WithdrawalBindAccountActivity) this.owner;
                Intrinsics.checkNotNullParameter(bindActivity, "this$0");
                // bound starts at 1 and is cleared when the response is missing or its code is not
                // 1. A code of 2 gives bound = 0, so the failure toast is shown and the screen
                // stays open.
                if (baseBean == null || baseBean.getCode() != 1) {
                    bound = 0;
                }
                if (bound != 0) {
                    ToastUtils.show(bindActivity, "绑定成功", Toast.LENGTH_SHORT);
                    bindActivity.startActivity(new Intent(bindActivity, AccountBindSuccessActivity.class));
                    bindActivity.finish();
                } else {
                    ToastUtils.show(bindActivity, "绑定失败", Toast.LENGTH_SHORT);
                }
                return;
        }
    }
}
