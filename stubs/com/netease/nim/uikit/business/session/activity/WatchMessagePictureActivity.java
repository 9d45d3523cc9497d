// Part of the NetEase IM UIKit stand-in (see api/NimUIKit.kt): the picture viewer; its click handler
// that ScreenClickListener calls does nothing.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.view.View;

public class WatchMessagePictureActivity extends Activity {
    public static void r(WatchMessagePictureActivity activity, View view) {
    }
}
