package app.profile.edit;

import android.view.View;

import checks.NullChecks;
import kotlin.collections.CollectionsKt;
import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Mode 0 opens the marital-status picker. Any other mode opens the height picker.
 */
public final class TagPickerClickListener implements View.OnClickListener {
  public final int mode;

  public final EditProfileActivity activity;

  public TagPickerClickListener(EditProfileActivity $receiver, int kind) {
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
        // Entries with key 0 are dropped. The list follows the filtered map's iteration order, and
        // the callback receives that same map.
        Map<Integer, String> options = this$0.copyWithoutZeroKey(
          OptionDictionaries.maritalOptions);
        this$0.showOptionsPicker(new ArrayList<>(options.values()), 0, new MaritalSelectedCallback(
          this$0,
          options
        ));
        return;
      }
      default: {
        this$0 = activity;
        NullChecks.checkParameter(this$0, "this$0");
        OptionDictionaries od = OptionDictionaries.INSTANCE;
        // The range is used unfiltered, and 15 is passed where the map pickers use the default
        // argument.
        this$0.showOptionsPicker(
          CollectionsKt.toList(OptionDictionaries.heightRange),
          15,
          new HeightSelectAction(this$0)
        );
      }
    }
  }

}
