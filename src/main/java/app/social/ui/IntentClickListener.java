/*
 * Opens a detail screen when a list row is tapped, and kind picks which screen. Kind 0 sends the
 * auth entry's remarks to AuthHighQualityActivity as the "tips" extra. Any other kind copies a
 * whisper's icon URL, name, upload time, text, praise count and comment count into extras for
 * CommentDetailActivity. Each branch starts the activity from the adapter's public context field.
 * The adapter and the row's item are fixed when the listener is built, so each instance serves one
 * row.
 */
package app.social.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.activity.auth.AuthHighQualityActivity;
import com.zentanex.social.bean.AuthBean;
import com.zentanex.social.light.activity.CommentDetailActivity;
import com.zentanex.social.light.bean.WhisperBean;

import whisper.WhisperAdapter;

public final class IntentClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 opens the auth screen, and every other value opens the
     * comment detail screen.
     */
    public final int kind;
    /**
     * Held as Object so one listener class can serve two adapter types. Each branch casts it to
     * the type it needs.
     */
    public final Object target;
    public final Object data;

    public IntentClickListener(RecyclerView.Adapter adapter, Object data, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind 0 needs target to be an AuthListAdapter and data an AuthBean.DataBean, or the
            // casts throw ClassCastException.
            case 0:
                AuthListAdapter promptHolder = (AuthListAdapter) target;
                AuthBean.DataBean dataBean = (AuthBean.DataBean) data;
                Intent intent = new Intent(promptHolder.context, AuthHighQualityActivity.class);
                intent.putExtra("tips", dataBean.getAuth_remarks());
                promptHolder.context.startActivity(intent);
                return;
            default:
                // Every kind except 0 lands here. target must be a WhisperAdapter and data a
                // WhisperBean.Whisper, or these casts throw ClassCastException.
                WhisperAdapter whisperAdapter = (WhisperAdapter) target;
                WhisperBean.Whisper whisper = (WhisperBean.Whisper) data;
                Intent whisperIntent = new Intent(whisperAdapter.context, CommentDetailActivity.class);
                whisperIntent.putExtra("user_icon", whisper.getUserIconUrl());
                whisperIntent.putExtra("user_name", whisper.getUserName());
                whisperIntent.putExtra("upload_time", whisper.getUpLoadTime());
                whisperIntent.putExtra("content_text", whisper.getContentText());
                whisperIntent.putExtra("praise_num", whisper.getPraiseNum());
                whisperIntent.putExtra("comment_num", whisper.getCommentNum());
                whisperAdapter.context.startActivity(whisperIntent);
                return;
        }
    }
}
