/*
 * Receives the voice recorder's result for the profile-edit screen and, when it brings content
 * back, uploads it through the screen's view model. A string arrives in the CONTENT extra and a
 * number in INTEGER, and both go to uploadVoice. The upload runs as a coroutine in the view
 * model's scope, so it is cancelled when that view model is cleared rather than when the screen
 * goes.
 */
package app.profile.edit;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zentanex.social.components.profile.EditProfileActivity;
import android.app.Activity;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VoiceEditResultCallback implements ActivityResultCallback<ActivityResult> {
  public final EditProfileActivity activity;

  @Override
  public final void onActivityResult(ActivityResult result) {
    EditProfileActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(result, "result");
    // A cancelled result, or any other result code, is ignored.
    if (result.getResultCode() == Activity.RESULT_OK) {
      Intent data = result.getData();
      // A RESULT_OK result must carry an Intent; checkNotNull throws if it does not.
      Intrinsics.checkNotNull(data);
      String content = data.getStringExtra("CONTENT");
      Intent intData = result.getData();
      Intrinsics.checkNotNull(intData);
      // INTEGER falls back to 0 when the extra is absent; a missing CONTENT skips the upload.
      int integer = intData.getIntExtra("INTEGER", 0);
      if (content != null) {
        EditProfileViewModel vm = activity.getViewModel();
        Objects.requireNonNull(vm);
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> UploadVoiceCoroutineKt.uploadVoice(
          vm, content, integer,
          completion
        ));
      }
    }
  }

  public VoiceEditResultCallback(EditProfileActivity owner) {
    activity = owner;
  }
}
