/*
 * A stateless, shared click listener that sets BroadcastFloatWindow's floatPermissionDeclined flag
 * to true and then dismisses the permission dialog held there, if one is held.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.broadcast.BroadcastFloatWindow;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // remember that the user closed the dialog
        BroadcastFloatWindow.Companion.setFloatPermissionDeclined(true);
        // The flag is set before the dialog is looked up, so it is recorded even when no dialog is
        // stored.
        AlertDialog appDialog = BroadcastFloatWindow.Companion.getPermissionDialog();
        if (appDialog != null) {
            appDialog.dismiss();
        }
    }
}
