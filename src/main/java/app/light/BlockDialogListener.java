package app.light;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fentenex.iris.common.api.data.Shell;
import com.momovvlove.mm.R;
import common.DisplayUtils;

import kotlin.jvm.internal.Intrinsics;
import click.BlockClickListener;
import click.PageClickListener;

/**
 * Opens a centred block-confirmation dialog, 350dp wide, for the given Shell. Here a null window
 * or dialog is tolerated instead of throwing.
 */
public final class BlockDialogListener implements View.OnClickListener {

    public final LightHomeFragment owner;

    public final Context context;

    public final Shell shell;

    public final Dialog dialog;

    public BlockDialogListener(LightHomeFragment lightHomeFragment, Context context, Shell shell, Dialog dialog) {
        this.owner = lightHomeFragment;
        this.context = context;
        this.shell = shell;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LightHomeFragment lightHomeFragment = this.owner;
        Context context = this.context;
        Shell shell = this.shell;
        Dialog dialog = this.dialog;
        int i = LightHomeFragment.defaultValue;
        Intrinsics.checkNotNullParameter(lightHomeFragment, "this$0");
        Dialog dialog2 = context == null ? null : new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.laoyout_normal_dialog, (ViewGroup) null, false);
        if (dialog2 != null) {
            dialog2.setContentView(inflate);
        }
        if (dialog2 != null) {
            dialog2.setCancelable(true);
        }
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(true);
        }
        TextView textView = (TextView) inflate.findViewById(R.id.dialog_title);
        TextView textView2 = (TextView) inflate.findViewById(R.id.dialog_content);
        TextView textView3 = (TextView) inflate.findViewById(R.id.ok);
        TextView textView4 = (TextView) inflate.findViewById(R.id.cancel);
        // A null shell still builds the title, using a null name.
        textView.setText(new StringBuilder("将“")
                .append(shell == null ? null : shell.getName()).append("”拉黑").toString());
        textView2.setText("对方无法查看你，或搜索到你，向你发私信等。对方不会受到被屏蔽的通知。");
        textView3.setText("拉黑");
        textView4.setText("取消");
        textView3.setOnClickListener(new BlockClickListener(shell, context, dialog2, 3));
        textView4.setOnClickListener(new PageClickListener(dialog2, 15));
        // Every window step is guarded, so a missing window skips styling but still calls show().
        Window window = dialog2 == null ? null : dialog2.getWindow();
        WindowManager.LayoutParams attributes = window == null ? null : window.getAttributes();
        if (attributes != null) {
            // A fixed dp width keeps the dialog the same physical size across screen densities.
            attributes.width = DisplayUtils.dp2px(350.0f);
        }
        if (attributes != null) {
            attributes.height = -2;
        }
        if (window != null) {
            // Gravity 17 (CENTER) centres the dialog on the screen.
            window.setGravity(17);
        }
        if (window != null) {
            window.setAttributes(attributes);
        }
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        if (window != null) {
            window.setWindowAnimations(R.style.MyDialogStyle);
        }
        if (dialog2 != null) {
            dialog2.show();
        }
        // The calling dialog is dismissed only after the new one is shown.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
