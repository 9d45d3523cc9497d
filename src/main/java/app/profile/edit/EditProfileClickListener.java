package app.profile.edit;

import android.view.View;

import checks.NullChecks;
import com.zentanex.social.components.profile.EditProfileActivity;

import pickerdialog.PickerDialog;
import pickersettings.PickerSettings;

/**
 * Routes one click to one of two pickers by mode. Mode 0 opens the picker dialog; every other mode
 * value falls through to the region select.
 */
public final class EditProfileClickListener implements
  View.OnClickListener {
  public final int mode;

  public final EditProfileActivity activity;

  public EditProfileClickListener(EditProfileActivity $receiver, int kind) {
    mode = kind;
    activity = $receiver;
  }

  @Override
  public final void onClick(View view) {
    EditProfileActivity this$0;
    switch (mode) {
      // The dialog gets this activity both as its context and as the owner of its listener.
      case 0:
        this$0 = activity;
        NullChecks.checkParameter(this$0, "this$0");
        com.google.android.exoplayer2.offline.j_2 f = new com.google.android.exoplayer2.offline.j_2(this$0);
        PickerSettings builder = new PickerSettings(2);
        builder.context = this$0;
        builder.listener = f;
        PickerDialog config = new PickerDialog(builder);
        config.show();
        return;
      // The selected region's name is written to hometown and saved by NameResultCallback.
      default:
        this$0 = activity;
        NullChecks.checkParameter(this$0, "this$0");
        this$0.helper.select(
          this$0,
          new NameResultCallback(this$0)
        );
    }
  }

}
