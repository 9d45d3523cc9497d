/*
 * Handles two buttons of the profile-edit screen, told apart by mode: mode 0 closes the screen,
 * and any other mode opens the voice recorder unless the voice signature is under review.
 */
package app.profile.edit;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.zentanex.social.components.profile.EditProfileActivity;
import com.zentanex.social.components.profile.edit.voice.EditVoiceActivity;
import playback.PlaybackHelper;
import util.MessageToast;

public final class SaveOrVoiceRecordClickListener implements View.OnClickListener {
  public final int mode;

  public final EditProfileActivity activity;

  public SaveOrVoiceRecordClickListener(EditProfileActivity owner, int kind) {
    mode = kind;
    activity = owner;
  }

  @Override
  public final void onClick(View view) {
    // Only 0 closes the screen; every other mode value takes the recording branch.
    switch (mode) {
      case 0:
        var editActivity = activity;
        Intrinsics.checkNotNullParameter(editActivity, "this$0");
        editActivity.finish();
        return;
      default:
        editActivity = activity;
        Intrinsics.checkNotNullParameter(editActivity, "this$0");
        // Status 2 means under review: recording is refused with a toast and nothing is launched.
        if ((editActivity.getViewModel().voice).auditStatus == 2) {
          MessageToast.showMessage("语音签名审核中，暂时无法录制");
        } else {
          PlaybackHelper playbackHelper = editActivity.playbackHelper;
          // playbackHelper may be null, so the stop is guarded; any playing voice is stopped
          // before the recorder opens.
          if (null != playbackHelper) {
            playbackHelper.stop();
          }
          editActivity.voiceLauncher.launch(new Intent(
            editActivity,
            EditVoiceActivity.class
          ), null);
        }
    }
  }

}
