package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import common.AppContextHolder
import java.io.File
import java.io.FileOutputStream

/** Shrinks pictures before they are uploaded. Blocking: call it off the main thread. */
class ImageCompressor {
    companion object {
        @JvmField
        val instance = ImageCompressor()
    }

    /**
     * Writes a JPEG copy of the picture at path into the cache, scaled so that its longer side is
     * at most 480 px for an avatar (isAvatar) or 1280 px otherwise, and returns the copy's path;
     * null when the file cannot be read as a picture.
     */
    fun compress(path: String, isAvatar: Boolean): String? {
        val maxSide = if (isAvatar) 480 else 1280
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) sample *= 2
        val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        val scale = minOf(1f, maxSide.toFloat() / maxOf(decoded.width, decoded.height))
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt().coerceAtLeast(1), (decoded.height * scale).toInt().coerceAtLeast(1), true)
        } else {
            decoded
        }
        val dir = File(AppContextHolder.context.cacheDir, "compressed").apply { mkdirs() }
        val out = File(dir, "img_" + System.currentTimeMillis() + "_" + File(path).nameWithoutExtension + ".jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return out.absolutePath
    }
}
