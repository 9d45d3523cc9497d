/*
 * A ViewFlipper that slides each new child in from the right while the outgoing child leaves to
 * the left.
 */
package com.fentenex.iris.common.widgets.newsboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.momovvlove.mm.R;

public class NewsBoardLayout extends ViewFlipper {

    private void setupAnim(Context context) {
        // 播放动画时，新进入的view播放的动画
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_right_in));
        // 播放动画时，离开屏幕的view播放的动画
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_left_out));
    }

    /**
     * The XML inflation constructor is the only one, so the animations are loaded once, when the
     * view is inflated from a layout.
     */
    public NewsBoardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAnim(context);
    }
}
