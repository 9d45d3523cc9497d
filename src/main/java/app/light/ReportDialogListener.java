package app.light;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.momovvlove.mm.R;
import click.MultiClickListener;
import click.DialogClickListener;
import app.dialog.ReportBlockClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces the current dialog with a bottom sheet that offers six report options.
 */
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
        int i = LightHomeFragment.defaultValue;
        Intrinsics.checkNotNullParameter(lightHomeFragment, "this$0");
        // The first dialog closes before the sheet is built, so only one is ever showing.
        if (dialog != null) {
            dialog.dismiss();
        }
        Dialog dialog2 = context == null ? null : new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.light_dialog_real_report, (ViewGroup) null, false);
        if (dialog2 != null) {
            dialog2.setContentView(inflate);
        }
        if (dialog2 != null) {
            dialog2.setCancelable(true);
        }
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(true);
        }
        inflate.findViewById(R.id.close).setOnClickListener(new DialogClickListener(dialog2, 4));
        // Every option ends in showReportSuccess, whichever listener class carries it.
        inflate.findViewById(R.id.one).setOnClickListener(new ReportClickListener(lightHomeFragment, dialog2, context));
        inflate.findViewById(R.id.two).setOnClickListener(new ReportClickListener(lightHomeFragment, dialog2, context));
        inflate.findViewById(R.id.three).setOnClickListener(new ChatClickListener(lightHomeFragment, dialog2, context));
        inflate.findViewById(R.id.four).setOnClickListener(new ReportClickListener(lightHomeFragment, dialog2, context));
        inflate.findViewById(R.id.five).setOnClickListener(new ReportBlockClickListener(lightHomeFragment, dialog2, context, 2));
        inflate.findViewById(R.id.six).setOnClickListener(new MultiClickListener(lightHomeFragment, dialog2, context, 2));
        Window window = dialog2 == null ? null : dialog2.getWindow();
        // Throws if the context was null or the dialog has no window. From here on dialog2 is
        // assumed non-null.
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The sheet spans the full width (MATCH_PARENT) and is as tall as its content
        // (WRAP_CONTENT).
        attributes.width = -1;
        attributes.height = -2;
        // Gravity 80 (BOTTOM) anchors the sheet to the bottom edge.
        window.setGravity(80);
        window.setAttributes(attributes);
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.MyDialogStyle);
        dialog2.show();
    }
}
