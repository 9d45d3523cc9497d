package app.profile.edit;

import android.view.View;

import checks.NullChecks;
import kotlin.collections.CollectionsKt;
import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Mode 0 opens the education picker. Any other mode opens the weight picker.
 */
public final class CityPickerClickListener implements View.OnClickListener {
  public final int mode;

  public final EditProfileActivity activity;

  public CityPickerClickListener(EditProfileActivity $receiver, int kind) {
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
        // Key 0 is removed first. The list follows this map's iteration order, and the callback
        // receives the same map.
        Map<Integer, String> options = this$0.copyWithoutZeroKey(
          OptionDictionaries.educationOptions);
        this$0.showOptionsPicker(new ArrayList<>(options.values()), 0, new EducationSelectAction(
          this$0,
          options
        ));
        return;
      }
      default: {
        this$0 = activity;
        NullChecks.checkParameter(this$0, "this$0");
        OptionDictionaries od = OptionDictionaries.INSTANCE;
        // The weight range is not filtered, and 15 is passed explicitly instead of the default.
        this$0.showOptionsPicker(
          CollectionsKt.toList(OptionDictionaries.weightRange),
          15,
          new WeightSelectAction(this$0)
        );
      }
    }
  }

}
