package report

import android.widget.Toast
import androidx.lifecycle.Observer
import common.AppContextHolder
import utils.ToastUtils

/** Tells the user about the report's pictures (how many are picked, a failed upload). */
object ReportStatusObserver : Observer<String> {
    override fun onChanged(value: String) {
        ToastUtils.show(AppContextHolder.context, value, Toast.LENGTH_SHORT)
    }
}
