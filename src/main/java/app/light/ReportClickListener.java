package app.light;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a report option (one, two or four) by showing the report-success feedback for the dialog
 * that owns the option.
 */
public final class ReportClickListener implements View.OnClickListener {

    public final LightHomeFragment owner;

    public final Dialog dialog;

    public final Context context;

    public ReportClickListener(LightHomeFragment lightHomeFragment, Dialog dialog, Context context) {
        this.owner = lightHomeFragment;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        LightHomeFragment lightHomeFragment = this.owner;
        Dialog dialog = this.dialog;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(lightHomeFragment, "this$0");
        lightHomeFragment.showReportSuccess(dialog, context);
    }
}
