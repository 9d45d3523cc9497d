/*
 * Takes an activity result: on RESULT_OK the STRING extra is written into the view model's
 * occupation and the profile is saved.
 */
package app.profile.edit;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import com.zentanex.social.components.profile.EditProfileActivity;
import android.app.Activity;

public final class OccupationResultCallback implements ActivityResultCallback<ActivityResult> {
  public final EditProfileActivity activity;

  @Override
  public final void onActivityResult(ActivityResult result) {
    EditProfileActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(result, "result");
    // Any result code other than RESULT_OK is ignored.
    if (result.getResultCode() == Activity.RESULT_OK) {
      Intent data = result.getData();
      // An OK result that carries no Intent throws here.
      Intrinsics.checkNotNull(data);
      String occupation = data.getStringExtra("STRING");
      // Without a STRING extra nothing is updated or saved.
      if (occupation != null) {
        activity.getViewModel().occupation.update(occupation);
        activity.getViewModel().save();
      }
    }
  }

  public OccupationResultCallback(EditProfileActivity owner) {
    activity = owner;
  }
}
