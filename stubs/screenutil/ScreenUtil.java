// Part of the Qiyu SDK stand-in (see com/qiyukf/.../model/PhotoInfo.java): the screen's width and
// dip-to-pixel conversion.
package screenutil;

import android.content.res.Resources;

public final class ScreenUtil {
    public static int dipToPx(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int screenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
