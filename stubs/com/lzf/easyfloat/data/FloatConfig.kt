// Part of the EasyFloat stand-in (see ../EasyFloat.kt): what a float window shows and where.
package com.lzf.easyfloat.data

import android.view.View
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.interfaces.OnInvokeView

class FloatConfig {
    var layoutId: Int? = null
    var layoutView: View? = null
    var invokeView: OnInvokeView? = null
    var gravity = 0
    var offsetPair = Pair(0, 0)
    var showPattern = ShowPattern.CURRENT_ACTIVITY
}
