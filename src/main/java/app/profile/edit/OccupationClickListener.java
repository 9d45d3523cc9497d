package app.profile.edit;

import android.content.Intent;
import android.view.View;

import checks.NullChecks;
import com.zentanex.social.components.profile.EditProfileActivity;
import com.zentanex.social.components.profile.edit.occupation.ChooseOccupationActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Mode 0 opens the occupation chooser for a result. Any other mode opens the car picker.
 */
public final class OccupationClickListener implements View.OnClickListener {
  public final int mode;

  public final EditProfileActivity activity;

  public OccupationClickListener(EditProfileActivity $receiver, int kind) {
    mode = kind;
    activity = $receiver;
  }

  @Override
  public final void onClick(View view) {
    EditProfileActivity this$0;
    switch (mode) {
      case 0:
        this$0 = activity;
        NullChecks.checkParameter(this$0, "this$0");
        this$0.occupationLauncher.launch(new Intent(
          this$0,
          ChooseOccupationActivity.class
        ), null);
        return;
      default:
        this$0 = activity;
        NullChecks.checkParameter(this$0, "this$0");
        OptionDictionaries od = OptionDictionaries.INSTANCE;
        // Key 0 is excluded. The displayed list follows the filtered map's order, and the callback
        // is given that same map.
        Map<Integer, String> options = this$0.copyWithoutZeroKey(
          OptionDictionaries.carOptions);
        this$0.showOptionsPicker(new ArrayList<>(options.values()), 0, new CarSelectedCallback(
          this$0,
          options
        ));
    }
  }

}
