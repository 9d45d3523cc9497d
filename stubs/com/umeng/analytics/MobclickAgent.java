// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), an outside analytics
// service that is not rebuilt here: page timing calls are accepted and nothing is reported.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
