/*
 * Handles the reply to the real-person check on AuthRealPersonActivity. A null response and both
 * error callbacks do nothing.
 */
package app.ui.callback;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.momovvlove.mm.R;
import com.zentanex.social.activity.auth.AuthRealPersonActivity;
import com.zentanex.social.bean.BaseBean;

import requests.ApiResultCallback;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import common.BusEvent;
import utils.ToastUtils;

public final class RealPersonCallback implements ApiResultCallback {

    public final AuthRealPersonActivity activity;

    public RealPersonCallback(AuthRealPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorRequest(int state, String message) {
    }

    @Override
    public void onErrorRequest(String message) {
    }

    @Override
    public void onSuccessRequest(BaseBean baseBean) {
        AuthRealPersonActivity authRealPersonActivity = this.activity;
        Intrinsics.checkNotNullParameter(authRealPersonActivity, "this$0");
        if (baseBean != null) {
            // Code 1 closes the screen, posts event 2008 and shows the server message as a toast.
            if (1 == baseBean.getCode()) {
                authRealPersonActivity.finish();
                EventBus.getDefault().post(new BusEvent(2008, null, new Object()));
                ToastUtils.show(authRealPersonActivity, baseBean.getMsg(), Toast.LENGTH_SHORT);
                return;
            }
            ((TextView) authRealPersonActivity.findViewById(R.id.tips)).setVisibility(View.VISIBLE);
            ((TextView) authRealPersonActivity.findViewById(R.id.tips)).setText(baseBean.getMsg());
        }
    }
}
