/*
 * Fills the auth list of an AuthActivity once the list request succeeds: the response data
 * replaces the adapter's items and the adapter is told to redraw. Both error callbacks do nothing,
 * so a failed request leaves the list as it was.
 */
package app.ui.callback;

import com.zentanex.social.activity.auth.AuthActivity;
import com.zentanex.social.bean.AuthBean;
import com.zentanex.social.bean.BaseBean;

import java.util.ArrayList;

import app.social.ui.AuthListAdapter;
import requests.ApiResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class AuthListCallback implements ApiResultCallback {
    public final AuthActivity activity;

    public AuthListCallback(AuthActivity activity) {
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
        AuthActivity authActivity = this.activity;
        Intrinsics.checkNotNullParameter(authActivity, "this$0");
        // Responses of any other type, or an adapter that is not set yet, leave the list
        // untouched.
        if (baseBean instanceof AuthBean) {
            AuthListAdapter authPromptHolder = authActivity.adapter;
            if (authPromptHolder != null) {
                ArrayList<AuthBean.DataBean> data = ((AuthBean) baseBean).getData();
                Intrinsics.checkNotNullExpressionValue(data, "response.data");
                authPromptHolder.items.clear();
                authPromptHolder.items.addAll(data);
                authPromptHolder.notifyDataSetChanged();
            }
        }
    }
}
