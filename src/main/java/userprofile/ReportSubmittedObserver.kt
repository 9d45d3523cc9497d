package userprofile

import android.widget.Toast
import androidx.lifecycle.Observer
import com.fentenex.iris.common.components.BaseActivity
import utils.ToastUtils

/** Closes a form screen once it has been sent (kind 1: the report screen, thanking the user). */
class ReportSubmittedObserver(private val activity: BaseActivity, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        ToastUtils.show(activity, "举报成功，我们会尽快处理", Toast.LENGTH_SHORT)
        activity.finish()
    }
}
