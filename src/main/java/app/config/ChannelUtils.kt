/*
 * Reads the CHANNEL value from the app's manifest meta-data.
 */
package app.config

import android.content.pm.PackageManager
import common.AppContextHolder

/** The distribution channel, from the manifest's CHANNEL meta-data. */
object ChannelUtils {
    @JvmStatic
    fun getChannel(): String {
        val context = AppContextHolder.context
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // A missing meta-data bundle or CHANNEL entry gives an empty string, not null.
        return info.metaData?.getString("CHANNEL").orEmpty()
    }
}
