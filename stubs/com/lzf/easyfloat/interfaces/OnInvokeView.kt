// Part of the EasyFloat stand-in (see ../EasyFloat.kt): called with the float window's view once it
// is made, so the caller can fill it.
package com.lzf.easyfloat.interfaces

import android.view.View

interface OnInvokeView {
    fun invoke(view: View)
}
