package app.profile.edit;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import checks.NullChecks;
import com.zentanex.social.components.profile.EditProfileActivity;
import android.app.Activity;

/**
 * Writes the "STRING" extra of an OK result into occupation and saves.
 */
public final class OccupationResultCallback implements ActivityResultCallback<ActivityResult> {
  public final EditProfileActivity activity;

  @Override
  public final void onActivityResult(ActivityResult result) {
    EditProfileActivity activity = this.activity;
    NullChecks.checkParameter(activity, "this$0");
    NullChecks.checkParameter(result, "result");
    // Cancelled results are ignored. An OK result without data throws at checkNotNull.
    if (result.getResultCode() == Activity.RESULT_OK) {
      Intent data = result.getData();
      NullChecks.checkNotNull(data);
      String occupation = data.getStringExtra("STRING");
      // A missing "STRING" extra changes nothing and skips the save.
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
