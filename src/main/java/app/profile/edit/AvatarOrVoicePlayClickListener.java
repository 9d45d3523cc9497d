/*
 * Handles two taps of the profile editor, chosen by mode: 0 starts a selection through the
 * activity's helper, and its result goes to a SelectionCallback of kind 1. Any other mode starts
 * or stops the profile's voice clip. The play icon's resource is the only record of whether the
 * clip is playing, so the icon and the PlaybackHelper must always change together.
 */
package app.profile.edit;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.luck.picture.lib.tools.DoubleUtils;
import com.momovvlove.mm.R;
import com.zentanex.social.components.profile.EditProfileActivity;
import playback.PlaybackHelper;
import selection.SelectionCallback;

public final class AvatarOrVoicePlayClickListener implements View.OnClickListener {
  /**
   * 0 starts the selection; every other value toggles the voice clip.
   */
  public final int mode;

  public final EditProfileActivity activity;

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        var editActivity = activity;
        Intrinsics.checkNotNullParameter(editActivity, "this$0");
        editActivity.helper.select(
          editActivity,
          new SelectionCallback(editActivity, 1)
        );
        return;
      default:
        editActivity = activity;
        Intrinsics.checkNotNullParameter(editActivity, "this$0");
        // A tap that comes too soon after the previous one does nothing.
        if (DoubleUtils.isFastDoubleClick()) {
        } else {
          // The helper is created on the first voice tap and kept on the activity, so a later stop
          // reaches the helper that is playing.
          if (editActivity.playbackHelper == null) {
            editActivity.playbackHelper = new PlaybackHelper();
          }
          int imageRes = editActivity.getViewModel().voice.playIcon.resId;
          // An icon other than voice or voice_pause leaves playback as it is.
          switch (imageRes) {
            case R.drawable.voice:
              (editActivity.getViewModel().voice).playIcon.setResId(R.drawable.voice_pause);
              if (null == editActivity.playbackHelper) {
                Intrinsics.throwUninitializedPropertyAccessException("playbackHelper");
                throw null;
              }
              editActivity.playbackHelper.play(
                editActivity,
                editActivity,
                (editActivity.getViewModel().voice).url,
                new PlaybackCompletionListener(editActivity)
              );
              break;
            case R.drawable.voice_pause:
              (editActivity.getViewModel().voice).playIcon.setResId(R.drawable.voice);
              if (null == editActivity.playbackHelper) {
                Intrinsics.throwUninitializedPropertyAccessException("playbackHelper");
                throw null;
              }
              editActivity.playbackHelper.stop();
              break;
          }
        }
    }
  }

  public AvatarOrVoicePlayClickListener(EditProfileActivity owner, int kind) {
    mode = kind;
    activity = owner;
  }
}
