/*
 * Handles the result of the screen launched to edit the signature and, on RESULT_OK, stores the
 * returned text as the profile bio and then saves the profile.
 */
package app.profile.edit;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;
import com.zentanex.social.components.profile.EditProfileActivity;
import android.app.Activity;

public final class SignatureResultCallback implements ActivityResultCallback<ActivityResult> {
  public final EditProfileActivity activity;

  @Override
  public final void onActivityResult(ActivityResult result) {
    EditProfileActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(result, "result");
    if (result.getResultCode() == Activity.RESULT_OK) {
      Intent data = result.getData();
      // A RESULT_OK without an Intent throws here; a missing CONTENT extra is skipped, so the bio
      // stays unchanged and nothing is saved.
      Intrinsics.checkNotNull(data);
      String signature = data.getStringExtra(
        "CONTENT");
      if (signature != null) {
        activity.getViewModel().bio.update(signature);
        activity.getViewModel().save();
      }
    }
  }

  public SignatureResultCallback(EditProfileActivity owner) {
    activity = owner;
  }
}
