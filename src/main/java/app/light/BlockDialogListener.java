/*
 * On click, builds and shows a centred confirmation dialog for blocking the user held in shell,
 * then dismisses the dialog passed in. The confirm button hands shell, context and the new dialog
 * to BlockClickListener, and the cancel button hands the new dialog to PageClickListener, so the
 * block itself takes a second tap. All four fields are captured at construction and read on every
 * click.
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
import android.widget.TextView;

import com.fentenex.iris.common.api.data.Shell;
import com.momovvlove.mm.R;
import common.DisplayUtils;

import kotlin.jvm.internal.Intrinsics;
import click.BlockClickListener;
import click.PageClickListener;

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
        Intrinsics.checkNotNullParameter(lightHomeFragment, "this$0");
        // A fresh dialog is built on every click, so repeated taps produce separate instances; the
        // null checks that follow cover the case where no context was given.
        Dialog blockDialog = context == null ? null : new Dialog(context);
        // Inflated with no parent and attachToRoot false, so the view is attached only through
        // setContentView.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.laoyout_normal_dialog, null, false);
        if (blockDialog != null) {
            blockDialog.setContentView(dialogView);
        }
        if (blockDialog != null) {
            // The back button and taps outside the dialog both close it.
            blockDialog.setCancelable(true);
        }
        if (blockDialog != null) {
            blockDialog.setCanceledOnTouchOutside(true);
        }
        TextView titleView = dialogView.findViewById(R.id.dialog_title);
        TextView contentView = dialogView.findViewById(R.id.dialog_content);
        TextView okView = dialogView.findViewById(R.id.ok);
        TextView cancelView = dialogView.findViewById(R.id.cancel);
        // The title wraps the shell's name in the block prompt; with a null shell, StringBuilder
        // appends the four characters "null" in place of the name.
        titleView.setText(new StringBuilder("将“")
                .append(shell == null ? null : shell.getName()).append("”拉黑").toString());
        contentView.setText("对方无法查看你，或搜索到你，向你发私信等。对方不会受到被屏蔽的通知。");
        okView.setText("拉黑");
        cancelView.setText("取消");
        // The confirm listener receives the new dialog rather than the passed one, because the
        // passed one is dismissed at the end of this method.
        okView.setOnClickListener(new BlockClickListener(shell, context, blockDialog, 3));
        cancelView.setOnClickListener(new PageClickListener(blockDialog, 15));
        Window window = blockDialog == null ? null : blockDialog.getWindow();
        WindowManager.LayoutParams attributes = window == null ? null : window.getAttributes();
        if (attributes != null) {
            // The width is fixed at 350 dp, converted to pixels by DisplayUtils, and the height
            // follows the content.
            attributes.width = DisplayUtils.dp2px(350.0f);
        }
        if (attributes != null) {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        if (window != null) {
            // The edited attributes must be written back to the window for the new size to take
            // effect.
            window.setAttributes(attributes);
        }
        if (window != null) {
            // A transparent background drops the default dialog frame, so only the layout's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (window != null) {
            window.setWindowAnimations(R.style.MyDialogStyle);
        }
        if (blockDialog != null) {
            blockDialog.show();
        }
        // The original dialog is dismissed only after the new one is shown.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
