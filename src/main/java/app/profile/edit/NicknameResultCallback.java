/*
 * Takes the nickname editor's result: on RESULT_OK the CONTENT extra becomes the view model's
 * nickname and the profile is saved.
 */
package app.profile.edit;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;
import com.zentanex.social.components.profile.EditProfileActivity;
import android.app.Activity;

public final class NicknameResultCallback implements ActivityResultCallback<ActivityResult> {
  public final EditProfileActivity activity;

  @Override
  public final void onActivityResult(ActivityResult result) {
    EditProfileActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(result, "result");
    // A cancelled or otherwise non-OK result leaves the nickname unchanged.
    if (result.getResultCode() == Activity.RESULT_OK) {
      Intent data = result.getData();
      // An OK result that carries no Intent throws here.
      Intrinsics.checkNotNull(data);
      String content = data.getStringExtra("CONTENT");
      // Without a CONTENT extra nothing is set or saved.
      if (content != null) {
        ObservableField<String> nickname = activity.getViewModel().nickname;
        nickname.set(content);
        // Saving right after the set stores each accepted edit at once.
        activity.getViewModel().save();
      }
    }
  }

  public NicknameResultCallback(EditProfileActivity owner) {
    activity = owner;
  }
}
