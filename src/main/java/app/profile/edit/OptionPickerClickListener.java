package app.profile.edit;

import android.view.View;

import checks.NullChecks;
import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Mode 0 opens the constellation picker. Any other mode opens the housing picker.
 */
public final class OptionPickerClickListener implements View.OnClickListener {
  public final int mode;

  public final EditProfileActivity activity;

  public OptionPickerClickListener(EditProfileActivity $receiver, int kind) {
    mode = kind;
    activity = $receiver;
  }

  @Override
  public final void onClick(View view) {
    EditProfileActivity this$0;
    switch (mode) {
      case 0: {
        this$0 = activity;
        NullChecks.checkParameter(this$0, "this$0");
        OptionDictionaries od = OptionDictionaries.INSTANCE;
        // Key 0 is dropped first. List order follows the filtered map, which is also handed to the
        // callback.
        Map<Integer, String> options = this$0.copyWithoutZeroKey(
          OptionDictionaries.constellationOptions);
        this$0.showOptionsPicker(new ArrayList<>(options.values()), 0, new ConstellationSelectedCallback(
          this$0,
          options
        ));
        return;
      }
      default: {
        this$0 = activity;
        NullChecks.checkParameter(this$0, "this$0");
        OptionDictionaries od = OptionDictionaries.INSTANCE;
        // The housing picker follows the same rule: no key 0, with list order matching the map the
        // callback receives.
        Map<Integer, String> options = this$0.copyWithoutZeroKey(
          OptionDictionaries.housingOptions);
        this$0.showOptionsPicker(new ArrayList<>(options.values()), 0, new HousingSelectedCallback(
          this$0,
          options
        ));
      }
    }
  }

}
