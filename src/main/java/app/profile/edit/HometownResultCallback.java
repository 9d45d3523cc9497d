/*
 * Receives a region chosen for the hometown, writes its name into the view model's hometown field
 * and saves the profile at once.
 */
package app.profile.edit;

import callback.Callback;
import kotlin.jvm.internal.Intrinsics;
import com.zentanex.social.components.profile.EditProfileActivity;
import region.Region;

public final class HometownResultCallback implements Callback {
  public final EditProfileActivity activity;

  @Override
  public final void accept(Object value) {
    EditProfileActivity activity = this.activity;
    Region result = (Region) value;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    StringField hometown = activity.getViewModel().hometown;
    String name = result.name;
    // A null region name throws here, before anything is written or saved.
    Intrinsics.checkNotNullExpressionValue(name, "it.name");
    hometown.update(name);
    activity.getViewModel().save();
  }

  public HometownResultCallback(EditProfileActivity owner) {
    activity = owner;
  }
}
