// Part of the image loader stand-in (see imageloader/ImageLoaderImpl.kt): whether the device is
// online, and the listener told when that changes.
package netmonitor

interface NetworkMonitor {
    fun isOnline(): Boolean

    fun shutdown()

    interface Listener {
        fun onConnectivityChange(online: Boolean)
    }
}
