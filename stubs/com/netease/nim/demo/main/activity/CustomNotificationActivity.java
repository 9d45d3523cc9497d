// Part of the NetEase IM demo stand-in (see SettingsActivity.java).
package com.netease.nim.demo.main.activity;

import android.app.Activity;

public class CustomNotificationActivity extends Activity {
    public static void q(CustomNotificationActivity activity) {
    }
}
