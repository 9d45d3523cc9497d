package app.social.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.activity.auth.AuthHighQualityActivity;
import com.zentanex.social.bean.AuthBean;
import com.zentanex.social.light.activity.CommentDetailActivity;
import com.zentanex.social.light.bean.WhisperBean;

/**
 * One listener class serves two adapters. kind decides which casts are applied to target and data.
 */
public final class IntentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    /**
     * The argument order is adapter, then item data, then kind.
     */
    public IntentClickListener(RecyclerView.Adapter adapter, Object obj, int i) {
        this.kind = i;
        this.target = adapter;
        this.data = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind 0 needs target to be a TSItemNewAdapter and data an AuthBean.DataBean, or the
            // casts throw ClassCastException.
            case 0:
                AuthPromptHolder tSItemNewAdapter = (AuthPromptHolder) target;
                AuthBean.DataBean dataBean = (AuthBean.DataBean) data;
                Intent intent = new Intent(tSItemNewAdapter.context, AuthHighQualityActivity.class);
                intent.putExtra("tips", dataBean.getAuth_remarks());
                tSItemNewAdapter.context.startActivity(intent);
                return;
            // Every kind other than 0 is handled as a whisper click, which needs a WhisperAdapter
            // and a WhisperBean.Whisper.
            default:
                whisper.WhisperAdapter whisperAdapter = (whisper.WhisperAdapter) target;
                WhisperBean.Whisper whisper = (WhisperBean.Whisper) data;
                Intent intent2 = new Intent(whisperAdapter.context, CommentDetailActivity.class);
                intent2.putExtra("user_icon", whisper.getUserIconUrl());
                intent2.putExtra("user_name", whisper.getUserName());
                intent2.putExtra("upload_time", whisper.getUpLoadTime());
                intent2.putExtra("content_text", whisper.getContentText());
                intent2.putExtra("praise_num", whisper.getPraiseNum());
                intent2.putExtra("comment_num", whisper.getCommentNum());
                whisperAdapter.context.startActivity(intent2);
                return;
        }
    }
}
