// Part of the NetEase IM UIKit stand-in (see api/NimUIKit.kt): the message-select screen; its click
// handlers that ClickDispatcher and ActionClickListener call do nothing.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.view.View;

public class MsgSelectActivity extends Activity {
    public static void q(MsgSelectActivity activity, View view) {
    }

    public static void w(MsgSelectActivity activity, View view) {
    }
}
