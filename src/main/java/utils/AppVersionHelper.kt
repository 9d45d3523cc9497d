package utils

import android.content.Context
import android.content.pm.PackageManager

/** The app's version as the package manager knows it. */
object AppVersionHelper {
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
}
