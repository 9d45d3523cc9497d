/*
 * One click handler with two behaviours, picked by the constructor used. The Shell constructor
 * sets mode 0, which closes the dialog and opens a peer-to-peer chat with the shell's shejiao id.
 * The LightHomeFragment constructor sets mode 1, which hands the dialog and context to
 * showReportSuccess. The data field holds either object and is cast according to mode.
 */
package app.light;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fentenex.iris.common.api.data.Shell;
import com.netease.nim.uikit.api.NimUIKit;

import kotlin.jvm.internal.Intrinsics;

public final class ChatClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors (0 or 1) and never changed, so each instance keeps one
     * behaviour for its lifetime.
     */
    public final int mode;

    public final Dialog dialog;

    public final Context context;

    public final Object data;

    public ChatClickListener(Dialog dialog, Context context, Shell shell) {
        this.mode = 0;
        this.dialog = dialog;
        this.context = context;
        this.data = shell;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Dialog dialog = this.dialog;
                Context context = this.context;
                Shell shell = (Shell) this.data;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // With a null shell, a null account is passed to startP2PSession; the third
                // argument is always "1".
                NimUIKit.startP2PSession(context, shell == null ? null : shell.getShejiao_id(), "1");
                return;
            // Only the second constructor reaches this branch, so data is a LightHomeFragment
            // here.
            default:
                LightHomeFragment lightHomeFragment = (LightHomeFragment) this.data;
                Intrinsics.checkNotNullParameter(lightHomeFragment, "this$0");
                lightHomeFragment.showReportSuccess(this.dialog, this.context);
                return;
        }
    }

    public ChatClickListener(LightHomeFragment lightHomeFragment, Dialog dialog, Context context) {
        this.mode = 1;
        this.data = lightHomeFragment;
        this.dialog = dialog;
        this.context = context;
    }
}
