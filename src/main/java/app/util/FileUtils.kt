package app.util

import java.io.File

object FileUtils {
    /** True for a file on this device, false for a URL (http://, https://, content:// …). */
    @JvmStatic
    fun isLocalFile(path: String?): Boolean =
            !path.isNullOrEmpty() && !path.contains("://") && File(path).isFile
}
