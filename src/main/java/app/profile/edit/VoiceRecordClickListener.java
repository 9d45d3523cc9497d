package app.profile.edit;

import android.content.Intent;
import android.view.View;

import checks.NullChecks;
import com.zentanex.social.components.profile.EditProfileActivity;
import com.zentanex.social.components.profile.edit.voice.EditVoiceActivity;
import playback.PlaybackHelper;
import util.InputValidator;

/**
 * Mode 0 closes the editor. Any other mode opens the voice recorder unless the current voice is
 * blocked.
 */
public final class VoiceRecordClickListener implements View.OnClickListener {
  public final int mode;

  public final EditProfileActivity activity;

  public VoiceRecordClickListener(EditProfileActivity $receiver, int kind) {
    mode = kind;
    activity = $receiver;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        var this$0 = activity;
        NullChecks.checkParameter(this$0, "this$0");
        this$0.finish();
        return;
      default:
        this$0 = activity;
        NullChecks.checkParameter(this$0, "this$0");
        // Audit status 2 blocks recording and shows a message instead.
        if ((this$0.getViewModel().voice).auditStatus == 2) {
          InputValidator.showMessage("语音签名审核中，暂时无法录制");
        } else {
          // Playback stops before the recorder opens, so the old clip is not heard while
          // recording. It can be null if nothing was ever played.
          PlaybackHelper playbackHelper = this$0.playbackHelper;
          if (null != playbackHelper) {
            playbackHelper.stop();
          }
          this$0.voiceLauncher.launch(new Intent(
            this$0,
            EditVoiceActivity.class
          ), null);
        }
    }
  }

}
