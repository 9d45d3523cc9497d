package app.ui;

import androidx.fragment.app.FragmentActivity;

import app.broadcast.LoadingDialogHolder;
import app.config.VisibilityListener;

/**
 * The answer to ConfirmDialogClickListener's overlay-permission request: once the user has granted
 * it, the broadcast float window shows over the activity.
 */
public final class LoginRedirectCallback implements VisibilityListener {
    public final FragmentActivity activity;

    public LoginRedirectCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean granted) {
        if (granted) {
            LoadingDialogHolder.Companion.showFloatWindow(activity);
        }
    }
}
