/*
 * Handles two taps of the profile editor, chosen by mode: 0 offers the marital-status choices and
 * any other mode offers the height values. Both appear in the activity's options picker, with a
 * callback that receives the choice.
 */
package app.profile.edit;

import android.view.View;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.zentanex.social.components.profile.EditProfileActivity;

import java.util.ArrayList;
import java.util.Map;

public final class EmotionOrHeightClickListener implements View.OnClickListener {
  /**
   * 0 offers marital status; every other value offers height.
   */
  public final int mode;

  public final EditProfileActivity activity;

  public EmotionOrHeightClickListener(EditProfileActivity owner, int kind) {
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
        // The same map that supplies the listed values is also passed to MaritalSelectedCallback,
        // so the list and the callback work from one set of entries.
        Map<Integer, String> options = editActivity.copyWithoutZeroKey(
          OptionDictionaries.maritalOptions);
        editActivity.showOptionsPicker(new ArrayList<>(options.values()), 0, new MaritalSelectedCallback(
          editActivity,
          options
        ));
        return;
      }
      default: {
        editActivity = activity;
        Intrinsics.checkNotNullParameter(editActivity, "this$0");
        editActivity.showOptionsPicker(
          CollectionsKt.toList(OptionDictionaries.heightRange),
          15,
          new HeightSelectAction(editActivity)
        );
      }
    }
  }

}
