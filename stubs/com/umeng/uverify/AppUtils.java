// Stand-in for the Umeng one-key verify SDK's AppUtils (the SDK is not served): the one helper that
// ActionClickListener's withdrawal dialog calls.
package com.umeng.uverify;

import android.content.Context;

public final class AppUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
