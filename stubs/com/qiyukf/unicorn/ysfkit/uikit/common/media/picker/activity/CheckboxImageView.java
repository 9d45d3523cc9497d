// Part of the Qiyu SDK stand-in (see ../model/PhotoInfo.java): the picker's check box, an image
// that is checked or not.
package com.qiyukf.unicorn.ysfkit.uikit.common.media.picker.activity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckboxImageView extends AppCompatImageView {
    private boolean checked;

    public CheckboxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }

    public boolean isChecked() {
        return checked;
    }
}
