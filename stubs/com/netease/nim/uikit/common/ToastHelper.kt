// Part of the NetEase IM UIKit stand-in (see ../api/NimUIKit.kt): short toasts.
package com.netease.nim.uikit.common

import android.content.Context
import android.widget.Toast

object ToastHelper {
    @JvmStatic
    fun showToast(context: Context?, text: String?) {
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
