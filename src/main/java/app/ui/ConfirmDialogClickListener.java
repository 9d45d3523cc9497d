package app.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.broadcast.BroadcastFloatWindow;
import com.lzf.easyfloat.permission.PermissionUtils;

/**
 * The overlay-permission dialog's 去开启 button. It closes the permission dialog first, then asks for
 * the overlay permission with a callback bound to the same activity.
 */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;

    public ConfirmDialogClickListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity = this.activity;
        // The holder is empty when no permission dialog is showing, so it is null-checked.
        AlertDialog appDialog = BroadcastFloatWindow.Companion.getPermissionDialog();
        if (appDialog != null) {
            appDialog.dismiss();
        }
        PermissionUtils.requestPermission(activity, new OverlayPermissionCallback(activity));
    }
}
