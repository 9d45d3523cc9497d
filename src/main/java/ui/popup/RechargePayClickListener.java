/*
 * Handles the recharge popup's pay button by showing a full-width choice dialog. Each of the
 * dialog's two options gets its own listener, built from this listener and a kind number.
 */
package ui.popup;

import android.content.Context;
import android.view.View;

import com.momovvlove.mm.R;
import click.DialogClickListener;
import com.netease.nim.uikit.common.ui.dialog.AlertDialog;
import click.ScreenClickListener;

public class RechargePayClickListener implements View.OnClickListener {
    public final RechargePopup owner;

    public RechargePayClickListener(RechargePopup popup) {
        owner = popup;
    }

    @Override
    public void onClick(View v) {
        Context self = owner.context;
        // With no context no dialog can be built, so the tap does nothing.
        if (self == null) {
            return;
        }
        new AlertDialog.Builder(self).setContentView(R.layout.xuanze_item)
                .fullWidth()
                .setOnClickListener(R.id.all_read_wei, new DialogClickListener(this, 7))
                .setOnClickListener(R.id.all_read_zhi, new ScreenClickListener(this, 9))
                .create().show();
    }
}
