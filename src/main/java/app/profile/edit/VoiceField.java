package app.profile.edit;

import androidx.databinding.BaseObservable;

import com.momovvlove.mm.R;

/**
 * The voice signature: its URL (path is what is saved, url what is played), its review state
 * (2 = under review) and whether it is a new recording to save. playIcon is voice while idle and
 * voice_pause while playing.
 */
public final class VoiceField {
    public String path;
    public String url;
    public int auditStatus;
    public boolean enabled;
    public final PlayIcon playIcon = new PlayIcon();

    public void set(String path, int auditStatus, boolean enabled) {
        this.path = path;
        this.url = path;
        this.auditStatus = auditStatus;
        this.enabled = enabled;
    }

    public static final class PlayIcon extends BaseObservable {
        public int resId = R.drawable.voice;

        public void setResId(int resId) {
            this.resId = resId;
            notifyChange();
        }
    }
}
