package app.ui2;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import loading.LoadingDialogHolder;
import navigation.LoginNavigator;
import widget.AppDialog;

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
        AppDialog appDialog = LoadingDialogHolder.dialog;
        if (appDialog != null) {
            appDialog.dismiss();
        }
        LoginNavigator.navigate(activity, new LoginRedirectCallback(activity));
    }
}
