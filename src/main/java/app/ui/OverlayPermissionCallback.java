package app.ui;

import androidx.fragment.app.FragmentActivity;

import app.broadcast.BroadcastFloatWindow;
import com.lzf.easyfloat.interfaces.OnPermissionResult;

/**
 * The answer to ConfirmDialogClickListener's overlay-permission request: once the user has granted
 * it, the broadcast float window shows over the activity.
 */
public final class OverlayPermissionCallback implements OnPermissionResult {
    public final FragmentActivity activity;

    public OverlayPermissionCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void permissionResult(boolean granted) {
        if (granted) {
            BroadcastFloatWindow.Companion.showFloatWindow(activity);
        }
    }
}
