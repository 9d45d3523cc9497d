package requests;

import com.zentanex.social.bean.BaseBean;

/** Receives a parsed server reply, or the reason a request failed. */
public interface ApiResultCallback {
    void onSuccessRequest(BaseBean bean);

    default void onErrorRequest(String message) {
    }

    default void onErrorRequest(int state, String message) {
    }
}
