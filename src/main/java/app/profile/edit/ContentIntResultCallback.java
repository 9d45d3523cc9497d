package app.profile.edit;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import checks.NullChecks;
import com.zentanex.social.components.profile.EditProfileActivity;
import coroutines.CoroutineLauncher;
import results.ResultChecks;
import scopes.ViewModelScopes;

import java.util.Objects;

/**
 * Saves the edited voice from the "CONTENT" and "INTEGER" extras of an OK result. The work runs as
 * a coroutine rather than inline.
 */
public final class ContentIntResultCallback implements ActivityResultCallback {
  public final EditProfileActivity activity;

  @Override
  public final void onActivityResult(Object result_) {
    EditProfileActivity activity = this.activity;
    ActivityResult result = (ActivityResult) result_;
    NullChecks.checkParameter(activity, "this$0");
    NullChecks.checkParameter(result, "result");
    if (ResultChecks.isOk(result)) {
      Intent data = result.mData;
      NullChecks.checkNotNull(data);
      String content = data.getStringExtra("CONTENT");
      Intent intData = result.mData;
      NullChecks.checkNotNull(intData);
      // An absent "INTEGER" extra reads as 0.
      int integer = intData.getIntExtra("INTEGER", 0);
      // Only "CONTENT" decides whether anything happens. A result carrying just "INTEGER" is
      // dropped.
      if (content != null) {
        EditProfileViewModel vm = activity.getViewModel();
        Objects.requireNonNull(vm);
        CoroutineLauncher.launchDefault(ViewModelScopes.scopeOf(vm), null, null, new SaveVoiceTask(
          content, vm, integer,
          null
        ), 3, null);
      }
    }
  }

  public ContentIntResultCallback(EditProfileActivity $receiver) {
    activity = $receiver;
  }
}
