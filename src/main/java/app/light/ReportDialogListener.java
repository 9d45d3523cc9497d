/*
 * On click, closes the dialog passed in and opens a bottom-sheet report dialog with a close button
 * and six option buttons. Each option is wired to a listener that receives the fragment, the new
 * dialog and the context. The dialog is shown only after all listeners and window settings are
 * applied. Unlike the block dialog, this path requires a window and throws if there is none.
 */
package app.light;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.momovvlove.mm.R;
import click.MultiClickListener;
import click.DialogClickListener;
import app.dialog.ReportBlockClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ReportDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public final LightHomeFragment owner;

    public final Context context;

    public ReportDialogListener(Dialog dialog, LightHomeFragment lightHomeFragment, Context context) {
        this.dialog = dialog;
        this.owner = lightHomeFragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        LightHomeFragment lightHomeFragment = this.owner;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(lightHomeFragment, "this$0");
        if (dialog != null) {
            // The previous dialog is closed first, so the two never appear on screen together.
            dialog.dismiss();
        }
        Dialog reportDialog = context == null ? null : new Dialog(context);
        // Inflated with no parent, so the view is attached only through setContentView below.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.light_dialog_real_report, null, false);
        if (reportDialog != null) {
            reportDialog.setContentView(dialogView);
        }
        if (reportDialog != null) {
            reportDialog.setCancelable(true);
        }
        if (reportDialog != null) {
            reportDialog.setCanceledOnTouchOutside(true);
        }
        // The close button and options five and six use listener classes from other packages; each
        // of them is given the new dialog, not the dismissed one.
        dialogView.findViewById(R.id.close).setOnClickListener(new DialogClickListener(reportDialog, 4));
        // Every option ends in showReportSuccess, whichever listener class carries it.
        dialogView.findViewById(R.id.one).setOnClickListener(new ReportClickListener(lightHomeFragment, reportDialog, context));
        dialogView.findViewById(R.id.two).setOnClickListener(new ReportClickListener(lightHomeFragment, reportDialog, context));
        // This is ChatClickListener's fragment constructor, which sets its mode to 1, so this
        // option takes the report-success path rather than opening a chat.
        dialogView.findViewById(R.id.three).setOnClickListener(new ChatClickListener(lightHomeFragment, reportDialog, context));
        dialogView.findViewById(R.id.four).setOnClickListener(new ReportClickListener(lightHomeFragment, reportDialog, context));
        dialogView.findViewById(R.id.five).setOnClickListener(new ReportBlockClickListener(lightHomeFragment, reportDialog, context, 2));
        dialogView.findViewById(R.id.six).setOnClickListener(new MultiClickListener(lightHomeFragment, reportDialog, context, 2));
        Window window = reportDialog == null ? null : reportDialog.getWindow();
        // Throws if the context was null or the dialog has no window. From here on reportDialog is
        // assumed non-null.
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The sheet spans the full width and is as tall as its content, anchored to the bottom edge.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        // The edited attributes are written back so that the full width and content height take
        // effect.
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Uses the same MyDialogStyle window animation as the block confirmation dialog.
        window.setWindowAnimations(R.style.MyDialogStyle);
        // Shown last, after every listener and window setting is in place.
        reportDialog.show();
    }
}
