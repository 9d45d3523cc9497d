// Stand-in for the SVGA player (com.opensource.svgaplayer), which no registry serves. The parser
// fetches the animation file; the view (SVGAImageView) keeps it and its frame position but draws
// no animation (the player's renderer is an engine this stand-in does not have).
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.net.URL

class SVGAParser(context: Context) {
    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    /** Downloads the file off the main thread; the callback runs on the main thread. */
    fun decodeFromURL(url: URL, callback: ParseCompletion?) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val entity = try {
                SVGAVideoEntity(url, url.openStream().use { it.readBytes() })
            } catch (e: Exception) {
                null
            }
            main.post { if (entity != null) callback?.onComplete(entity) else callback?.onError() }
        }.start()
    }
}

/** A fetched animation: where it came from and its bytes. */
class SVGAVideoEntity(val source: URL, val data: ByteArray)
