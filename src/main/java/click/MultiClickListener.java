/*
 * Handles clicks that need a target plus two more captured objects, choosing the action by kind.
 * Kind 1 marks an item in the whisper list as praised. Any kind other than 0 or 1 asks the light
 * home fragment to show its report-success feedback with the given dialog and context.
 */
package click;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.momovvlove.mm.R;
import com.zentanex.social.light.bean.WhisperBean;

import common.DisplayUtils;

import app.light.LightHomeFragment;

import kotlin.jvm.internal.Intrinsics;

import whisper.WhisperAdapter;

public final class MultiClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Extra captured value; its type depends on kind: a view holder for kind 1, a dialog
     * otherwise.
     */
    public final Object first;
    /**
     * Extra captured value; its type depends on kind: a whisper item for kind 1, a context
     * otherwise.
     */
    public final Object second;

    public MultiClickListener(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                return;

            case 1:
                WhisperAdapter adapter = (WhisperAdapter) this.target;
                WhisperAdapter.ViewHolder holder = (WhisperAdapter.ViewHolder) this.first;
                WhisperBean.Whisper dataBean = (WhisperBean.Whisper) this.second;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(dataBean, "$dataBean");
                // show the praised icon and bump the displayed count by one
                Drawable drawable = adapter.context.getDrawable(R.drawable.light_whisper_praise_icon);
                if (drawable != null) {
                    // setCompoundDrawables draws using the drawable's own bounds, so they are set
                    // to its intrinsic minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                holder.praiseView.setCompoundDrawablePadding(DisplayUtils.dp2px(6));
                holder.praiseView.setCompoundDrawables(drawable, null, null, null);
                // The text is the item's stored count plus one, and the item itself is not
                // changed: "5" shows "6", and tapping again still shows "6". A non-numeric count
                // throws NumberFormatException.
                holder.praiseView.setText(String.valueOf(Integer.parseInt(dataBean.getPraiseNum()) + 1));
                return;

            default:
                // Any kind other than 0 or 1 lands here and expects a LightHomeFragment, a Dialog
                // and a Context.
                LightHomeFragment fragment = (LightHomeFragment) this.target;
                Dialog dialog = (Dialog) this.first;
                Context context = (Context) this.second;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showReportSuccess(dialog, context);
        }
    }
}
