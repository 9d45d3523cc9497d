// Stands in for the image loader's implementation (Coil's RealImageLoader, internal to its library;
// README lists it): its logger, its memory caches and its bitmap pool, each told how much to trim.
package imageloader

class ImageLoaderImpl(val logger: Logger? = null) {
    val memoryCache = MemoryCache()
    val bitmapPool = Trimmable()

    interface Logger {
        var level: Int

        fun log(tag: String, priority: Int, message: String?, throwable: Throwable?)
    }

    class MemoryCache {
        val strongCache = Trimmable()
        val weakCache = Trimmable()
    }

    /** Remembers the last trim level it was given. */
    class Trimmable {
        var trimLevel = 0

        fun trimMemory(level: Int) {
            trimLevel = level
        }
    }
}
