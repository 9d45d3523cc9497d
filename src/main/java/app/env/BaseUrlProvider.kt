package app.env

import android.content.Context
import com.momovvlove.mm.R

/** The server's base URL: the "base_url" setting, or the app's default when it is not set. */
object BaseUrlProvider {
    @JvmStatic
    fun getBaseUrl(context: Context): String =
        context.getSharedPreferences("settings", Context.MODE_PRIVATE)
            .getString("base_url", null) ?: context.getString(R.string.base_url)
}
