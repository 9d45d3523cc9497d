// Part of the NetEase IM demo stand-in (see main/activity/SettingsActivity.java): the demo's sign-in
// screen is not the app's; these are its click handlers that the app's merged click listeners
// (PageClickListener, ActionClickListener) call, and they do nothing.
package com.netease.nim.demo.login;

import android.app.Activity;
import android.view.View;

public class LoginActivity extends Activity {
    public static void r(LoginActivity activity, View view) {
    }

    public static void u(LoginActivity activity, View view) {
    }
}
