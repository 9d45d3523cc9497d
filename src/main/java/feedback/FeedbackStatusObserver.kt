package feedback

import android.widget.Toast
import androidx.lifecycle.Observer
import common.AppContextHolder
import utils.ToastUtils

/** Tells the user about the feedback's pictures (how many are picked, a failed upload). */
object FeedbackStatusObserver : Observer<String> {
    override fun onChanged(value: String) {
        ToastUtils.show(AppContextHolder.context, value, Toast.LENGTH_SHORT)
    }
}
