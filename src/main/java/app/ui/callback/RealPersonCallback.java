package app.ui.callback;

import android.widget.TextView;

import com.momovvlove.mm.R;
import com.zentanex.social.activity.auth.AuthRealPersonActivity;
import com.zentanex.social.bean.BaseBean;

import requests.ApiResultCallback;
import org.greenrobot.eventbus.EventBus;
import intrinsics.NullChecks;
import common.BusEvent;
import utils.ToastUtils;

/**
 * Handles the real-person check result. Code 1 closes the screen, posts event 2008 and toasts the
 * server message.
 */
public final class RealPersonCallback implements ApiResultCallback {

    public final AuthRealPersonActivity activity;

    public RealPersonCallback(AuthRealPersonActivity authRealPersonActivity) {
        this.activity = authRealPersonActivity;
    }

    @Override
    public void onErrorRequest(int i, String str) {
    }

    @Override
    public void onErrorRequest(String str) {
    }

    @Override
    public void onSuccessRequest(BaseBean baseBean) {
        AuthRealPersonActivity authRealPersonActivity = this.activity;
        int i = AuthRealPersonActivity.INITIAL_VALUE;
        NullChecks.checkParameter(authRealPersonActivity, "this$0");
        if (baseBean != null) {
            if (1 == baseBean.getCode()) {
                authRealPersonActivity.finish();
                EventBus.getDefault().post(new BusEvent(2008, null, new Object()));
                ToastUtils.show(authRealPersonActivity, baseBean.getMsg(), 0);
                return;
            }
            ((TextView) authRealPersonActivity.findViewById(R.id.tips)).setVisibility(0);
            ((TextView) authRealPersonActivity.findViewById(R.id.tips)).setText(baseBean.getMsg());
        }
    }
}
