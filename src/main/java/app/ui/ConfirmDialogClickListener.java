package app.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.broadcast.LoadingDialogHolder;
import navigation.LoginNavigator;

/**
 * Confirm-button handler. It closes the shared loading dialog first, then opens login with a
 * redirect callback bound to the same activity.
 */
public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;

    public ConfirmDialogClickListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity = this.activity;
        // The holder is empty when no loading dialog is showing, so it is null-checked.
        AlertDialog appDialog = LoadingDialogHolder.Companion.getPermissionDialog();
        if (appDialog != null) {
            appDialog.dismiss();
        }
        LoginNavigator.navigate(activity, new LoginRedirectCallback(activity));
    }
}
