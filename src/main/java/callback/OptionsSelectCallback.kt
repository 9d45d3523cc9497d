package callback

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

/** Hands the first wheel's chosen position of an options picker to action. */
class OptionsSelectCallback(private val action: (Int) -> Unit) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        action(options1)
    }
}
