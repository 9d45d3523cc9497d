// Part of the NetEase IM demo stand-in: the demo's settings screen is not in the app; this is the
// member the app's merged callbacks (app/core) call, and it does nothing.
package com.netease.nim.demo.main.activity;

import android.app.Activity;

public class SettingsActivity extends Activity {
    public static void s(SettingsActivity activity, String type, int quality, int averageRTT, int packetDownLossRate,
            int packetUpLossRate, int upBandwidth, int downBandwidth, String ip) {
    }
}
