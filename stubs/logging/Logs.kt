// Part of the image loader stand-in (see imageloader/ImageLoaderImpl.kt): logs a failure at error level.
package logging

import android.util.Log
import imageloader.ImageLoaderImpl

object Logs {
    @JvmStatic
    fun log(logger: ImageLoaderImpl.Logger, tag: String, throwable: Throwable) {
        if (logger.level <= Log.ERROR) logger.log(tag, Log.ERROR, null, throwable)
    }
}
