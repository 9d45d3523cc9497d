package app.profile.edit;

import android.view.View;

import checks.NullChecks;
import com.luck.picture.lib.tools.DoubleUtils;
import com.momovvlove.mm.R;
import com.zentanex.social.components.profile.EditProfileActivity;
import playback.PlaybackHelper;
import selection.SelectionCallback;

/**
 * Mode 0 starts a selection with SelectionCallback kind 1. Any other mode toggles voice playback.
 */
public final class VoicePlayClickListener implements View.OnClickListener {
  public final int mode;

  public final EditProfileActivity activity;

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        var this$0 = activity;
        NullChecks.checkParameter(this$0, "this$0");
        this$0.helper.select(
          this$0,
          new SelectionCallback(this$0, 1)
        );
        return;
      default:
        this$0 = activity;
        NullChecks.checkParameter(this$0, "this$0");
        // Fast double clicks are ignored, so one tap cannot start and stop playback at once.
        if (DoubleUtils.isFastDoubleClick()) {
        } else {
          // The helper is created lazily on the first tap and then reused.
          if (this$0.playbackHelper == null) {
            this$0.playbackHelper = new PlaybackHelper();
          }
          int imageRes = this$0.getViewModel().voice.playIcon.resId;
          // The play icon also serves as the play state. voice means idle and voice_pause means
          // playing. Any other icon makes the tap do nothing.
          switch (imageRes) {
            // The icon is switched before playback starts.
            case R.drawable.voice:
              (this$0.getViewModel().voice).playIcon.setResId(R.drawable.voice_pause);
              if (null == this$0.playbackHelper) {
                NullChecks.throwNotInitialized("playbackHelper");
                throw null;
              }
              this$0.playbackHelper.play(
                this$0,
                this$0,
                (this$0.getViewModel().voice).url,
                new PlaybackCompletionListener(this$0)
              );
              break;
            case R.drawable.voice_pause:
              (this$0.getViewModel().voice).playIcon.setResId(R.drawable.voice);
              if (null == this$0.playbackHelper) {
                NullChecks.throwNotInitialized("playbackHelper");
                throw null;
              }
              this$0.playbackHelper.stop();
              break;
          }
        }
    }
  }

  public VoicePlayClickListener(EditProfileActivity $receiver, int kind) {
    mode = kind;
    activity = $receiver;
  }
}
