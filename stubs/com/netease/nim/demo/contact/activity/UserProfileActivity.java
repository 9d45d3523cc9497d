// Part of the NetEase IM demo stand-in (see main/activity/SettingsActivity.java): the demo's contact
// profile screen; its click handler that ClickDispatcher calls does nothing.
package com.netease.nim.demo.contact.activity;

import android.app.Activity;
import android.view.View;

public class UserProfileActivity extends Activity {
    public static void w(UserProfileActivity activity, View view) {
    }
}
