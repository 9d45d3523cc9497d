/*
 * Handles two taps of the profile editor, chosen by mode: 0 opens ChooseOccupationActivity through
 * the activity's occupationLauncher, and any other mode offers the car choices in the options
 * picker with CarSelectedCallback.
 */
package app.profile.edit;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.zentanex.social.components.profile.EditProfileActivity;
import com.zentanex.social.components.profile.edit.occupation.ChooseOccupationActivity;

import java.util.ArrayList;
import java.util.Map;

public final class OccupationOrCarClickListener implements View.OnClickListener {
  /**
   * 0 chooses an occupation; every other value offers car choices.
   */
  public final int mode;

  public final EditProfileActivity activity;

  public OccupationOrCarClickListener(EditProfileActivity owner, int kind) {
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
        // Only the launch happens here; what the opened screen returns is handled by the callback
        // the launcher was registered with.
        editActivity.occupationLauncher.launch(new Intent(
          editActivity,
          ChooseOccupationActivity.class
        ), null);
        return;
      default:
        editActivity = activity;
        Intrinsics.checkNotNullParameter(editActivity, "this$0");
        // The same filtered map supplies the listed values and also goes to CarSelectedCallback,
        // so both use one set of entries.
        Map<Integer, String> options = editActivity.copyWithoutZeroKey(
          OptionDictionaries.carOptions);
        editActivity.showOptionsPicker(new ArrayList<>(options.values()), 0, new CarSelectedCallback(
          editActivity,
          options
        ));
    }
  }

}
