package app.broadcast

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.content.BroadcastContent
import com.lzf.easyfloat.interfaces.OnInvokeView

/** Fills the float window (inc_overlay) with the broadcast banner of the activity's BroadcastContent. */
class BroadcastInvokeView(private val activity: FragmentActivity) : OnInvokeView {
    override fun invoke(view: View) {
        // The window is not the activity's, so its composition gets the activity's lifecycle here.
        view.setViewTreeLifecycleOwner(activity)
        view.setViewTreeSavedStateRegistryOwner(activity)
        val content = ViewModelProvider(activity).get(BroadcastContent::class.java)
        (view as ComposeView).setContent { BroadcastFloatWindow.showContent(activity, content) }
    }
}
