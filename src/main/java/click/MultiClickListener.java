package click;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.entity.LocalMedia;
import com.momovvlove.mm.R;
import com.zentanex.social.light.bean.WhisperBean;

import common.DisplayUtils;

import app.light.LightHomeFragment;

import kotlin.jvm.internal.Intrinsics;

import whisper.WhisperAdapter;

public final class MultiClickListener implements android.view.View.OnClickListener {
    public final int caseIndex;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public MultiClickListener(Object arg0, Object arg1, Object arg2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onClick(View value) {
        switch (this.caseIndex) {
            case 0:
                return;

            case 1:
                WhisperAdapter adapter = (WhisperAdapter) this.target;
                WhisperAdapter.ViewHolder holder = (WhisperAdapter.ViewHolder) this.arg1;
                WhisperBean.Whisper dataBean = (WhisperBean.Whisper) this.arg2;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(dataBean, "$dataBean");
                // show the praised icon and bump the displayed count by one
                Drawable drawable = adapter.context.getDrawable(R.drawable.light_whisper_praise_icon);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                holder.praiseView.setCompoundDrawablePadding(DisplayUtils.dp2px(6));
                holder.praiseView.setCompoundDrawables(drawable, null, null, null);
                holder.praiseView.setText(String.valueOf(Integer.parseInt(dataBean.getPraiseNum()) + 1));
                return;

            default:
                LightHomeFragment fragment = (LightHomeFragment) this.target;
                Dialog dialog = (Dialog) this.arg1;
                Context context = (Context) this.arg2;
                int defaultValue = LightHomeFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showReportSuccess(dialog, context);
        }
    }
}
