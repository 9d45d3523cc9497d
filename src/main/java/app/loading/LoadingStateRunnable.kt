package app.loading

import com.fentenex.iris.common.components.BaseActivity

/** Shows the screen's loading dialog while the state is true and hides it when it is false. */
class LoadingStateRunnable(private val activity: BaseActivity, private val state: Boolean) : Runnable {
    override fun run() {
        if (state) activity.showLoading() else activity.hideLoading()
    }
}
