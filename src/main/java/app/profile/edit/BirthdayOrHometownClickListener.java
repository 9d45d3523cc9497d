/*
 * Handles two taps of the profile editor, chosen by mode: 0 shows a time picker whose choice goes
 * to BirthdaySelectedCallback, and any other mode starts a region selection through the activity's
 * helper.
 */
package app.profile.edit;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.zentanex.social.components.profile.EditProfileActivity;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public final class BirthdayOrHometownClickListener implements
  View.OnClickListener {
  /**
   * 0 opens the birthday picker; every other value selects the hometown.
   */
  public final int mode;

  public final EditProfileActivity activity;

  public BirthdayOrHometownClickListener(EditProfileActivity owner, int kind) {
    mode = kind;
    activity = owner;
  }

  @Override
  public final void onClick(View view) {
    EditProfileActivity editActivity;
    switch (mode) {
      case 0:
        editActivity = activity;
        Intrinsics.checkNotNullParameter(editActivity, "this$0");
        OnTimeSelectListener listener = new BirthdaySelectedCallback(editActivity);
        // A new picker is built on each tap, with the activity as its context and the callback as
        // its listener; no date range or starting date is set here.
        PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        options.context = editActivity;
        options.timeSelectListener = listener;
        TimePickerView picker = new TimePickerView(options);
        picker.show();
        return;
      // The selected region's name is written to hometown and saved by HometownResultCallback.
      default:
        editActivity = activity;
        Intrinsics.checkNotNullParameter(editActivity, "this$0");
        editActivity.helper.select(
          editActivity,
          new HometownResultCallback(editActivity)
        );
    }
  }

}
