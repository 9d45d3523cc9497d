// Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview, not served):
// the settings a picker is built from.
package com.bigkoo.pickerview.configure

import android.content.Context
import android.view.ViewGroup
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener

class PickerOptions(@JvmField val type: Int) {
    @JvmField var context: Context? = null
    @JvmField var optionsSelectListener: OnOptionsSelectListener? = null
    @JvmField var timeSelectListener: OnTimeSelectListener? = null
    @JvmField var decorView: ViewGroup? = null
    /** The position the options wheel starts at. */
    @JvmField var option1: Int = 0

    companion object {
        const val TYPE_PICKER_OPTIONS = 1
        const val TYPE_PICKER_TIME = 2
    }
}
