/*
 * Opens an option picker on the edit-profile screen when a view is clicked, choosing one of two
 * option dictionaries by mode. The chosen dictionary is passed through the activity's
 * copyWithoutZeroKey, the returned map's values become the picker's list, and that same map goes
 * to the selection callback.
 */
package app.profile.edit;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.ArrayList;
import java.util.Map;

public final class OptionPickerClickListener implements View.OnClickListener {
  /**
   * Zero selects the constellation options; every other value selects the housing options.
   */
  public final int mode;

  public final EditProfileActivity activity;

  public OptionPickerClickListener(EditProfileActivity owner, int kind) {
    mode = kind;
    activity = owner;
  }

  @Override
  public final void onClick(View view) {
    EditProfileActivity editActivity;
    switch (mode) {
      case 0: {
        editActivity = activity;
        Intrinsics.checkNotNullParameter(editActivity, "this$0");
        Map<Integer, String> options = editActivity.copyWithoutZeroKey(
          OptionDictionaries.constellationOptions);
        // The list is built in the map's own iteration order, and the callback receives the very
        // map the list came from.
        editActivity.showOptionsPicker(new ArrayList<>(options.values()), 0, new ConstellationSelectedCallback(
          editActivity,
          options
        ));
        return;
      }
      default: {
        editActivity = activity;
        Intrinsics.checkNotNullParameter(editActivity, "this$0");
        Map<Integer, String> options = editActivity.copyWithoutZeroKey(
          OptionDictionaries.housingOptions);
        editActivity.showOptionsPicker(new ArrayList<>(options.values()), 0, new HousingSelectedCallback(
          editActivity,
          options
        ));
      }
    }
  }

}
