package utils

import android.content.Context
import com.fentenex.iris.common.components.browser.BrowserActivity

object BrowserPages {
    /** Opens the web page in the in-app browser under the given title. */
    @JvmStatic
    fun openPage(context: Context, title: String, url: String) {
        BrowserActivity.Launcher.start(context, url, title)
    }
}
