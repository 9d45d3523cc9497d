// Part of the image loader stand-in (see imageloader/ImageLoaderImpl.kt): the monitor used when the
// network can't be watched; it always says online.
package fallback

import netmonitor.NetworkMonitor

object EmptyNetworkMonitor : NetworkMonitor {
    override fun isOnline() = true

    override fun shutdown() {}
}
