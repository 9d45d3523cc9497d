/*
 * Handles two taps of the profile editor, chosen by mode: 0 offers the education choices and any
 * other mode offers the weight values. Both appear in the activity's options picker, with an
 * action that receives the choice.
 */
package app.profile.edit;

import android.view.View;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.ArrayList;
import java.util.Map;

public final class EducationOrWeightClickListener implements View.OnClickListener {
  /**
   * 0 offers education; every other value offers weight.
   */
  public final int mode;

  public final EditProfileActivity activity;

  public EducationOrWeightClickListener(EditProfileActivity owner, int kind) {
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
        // The same map that supplies the listed values is also passed to EducationSelectAction, so
        // the list and the action work from one set of entries.
        Map<Integer, String> options = editActivity.copyWithoutZeroKey(
          OptionDictionaries.educationOptions);
        editActivity.showOptionsPicker(new ArrayList<>(options.values()), 0, new EducationSelectAction(
          editActivity,
          options
        ));
        return;
      }
      default: {
        editActivity = activity;
        Intrinsics.checkNotNullParameter(editActivity, "this$0");
        editActivity.showOptionsPicker(
          CollectionsKt.toList(OptionDictionaries.weightRange),
          15,
          new WeightSelectAction(editActivity)
        );
      }
    }
  }

}
