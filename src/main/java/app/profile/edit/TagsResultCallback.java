/*
 * Handles the result of the tag-selection screen and, on RESULT_OK, replaces the profile tags with
 * the returned LIST array and saves the profile.
 */
package app.profile.edit;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import com.zentanex.social.components.profile.EditProfileActivity;
import android.app.Activity;

public final class TagsResultCallback implements ActivityResultCallback<ActivityResult> {
  public final EditProfileActivity activity;

  @Override
  public final void onActivityResult(ActivityResult result) {
    EditProfileActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(result, "result");
    if (result.getResultCode() == Activity.RESULT_OK) {
      Intent data = result.getData();
      Intrinsics.checkNotNull(data);
      String[] tags = data.getStringArrayExtra("LIST");
      if (tags != null) {
        // The array becomes a list in its original order, and the tags are set before save so that
        // the saved profile includes them; a missing extra or any other result code changes
        // nothing.
        activity.getViewModel().setTags(ArraysKt.toList(tags));
        activity.getViewModel().save();
      }
    }
  }

  public TagsResultCallback(EditProfileActivity owner) {
    activity = owner;
  }
}
