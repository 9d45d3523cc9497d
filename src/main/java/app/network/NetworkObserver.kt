/*
 * Tracks whether the device is online and forwards memory-trim callbacks to an image loader that
 * it holds only weakly. The constructor uses a real ConnectivityNetworkMonitor only when
 * verifyPermissions is true, a ConnectivityManager exists, ACCESS_NETWORK_STATE is granted and
 * construction does not throw; otherwise it uses EmptyNetworkMonitor. It then seeds online from
 * the monitor and registers for component callbacks. Any callback that finds the loader collected
 * calls release, which unregisters and shuts the monitor down.
 */
package app.network

import android.Manifest
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.util.Log
import androidx.core.content.ContextCompat
import fallback.EmptyNetworkMonitor
import imageloader.ImageLoaderImpl
import logging.Logs
import netmonitor.ConnectivityNetworkMonitor
import netmonitor.NetworkMonitor
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class NetworkObserver(app: ImageLoaderImpl, context: Context, verifyPermissions: Boolean) : ComponentCallbacks2, NetworkMonitor.Listener {

    val context: Context
    val appRef: WeakReference<ImageLoaderImpl> = WeakReference(app)
    val monitor: NetworkMonitor
    @Volatile
    var online: Boolean = false
    /**
     * Ensures release does its work once.
     */
    val closed: AtomicBoolean

    init {
        this.context = context
        var log = app.logger
        this.monitor = if (!verifyPermissions) {
            EmptyNetworkMonitor
        } else {
            val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
            if (connectivityManager != null &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    ConnectivityNetworkMonitor(connectivityManager, this)
                } catch (e: Exception) {
                    // A failure is logged as an error, and the observer goes on with
                    // EmptyNetworkMonitor, so setup never fails.
                    if (log != null) Logs.log(log, "NetworkObserver", RuntimeException("Failed to register network observer.", e))
                    EmptyNetworkMonitor
                }
            } else {
                if (log != null && log.level <= Log.WARN) log.log("NetworkObserver", Log.WARN, "Unable to register network observer.", null)
                EmptyNetworkMonitor
            }
        }
        // Seeded from the chosen monitor; with EmptyNetworkMonitor this is whatever that monitor
        // reports.
        this.online = monitor.isOnline()
        this.closed = AtomicBoolean(false)
        context.registerComponentCallbacks(this)
    }

    override fun onConnectivityChange(online: Boolean) {
        var app: ImageLoaderImpl? = appRef.get()
        if (app == null) {
            this.release()
            return
        }
        this.online = online
        var log = app.logger
        if (log != null && log.level <= Log.INFO) {
            log.log("NetworkObserver", Log.INFO, if (this.online) "ONLINE" else "OFFLINE", null)
        }
    }

    fun release() {
        // getAndSet makes repeated or concurrent calls after the first return without
        // unregistering twice.
        if (closed.getAndSet(true)) return
        context.unregisterComponentCallbacks(this)
        monitor.shutdown()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // A configuration change is used only as a moment to check whether the loader is gone.
        if (appRef.get() == null) release()
    }

    override fun onLowMemory() {
        // Low memory is handled as the most severe trim level.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    override fun onTrimMemory(level: Int) {
        var app: ImageLoaderImpl? = appRef.get()
        // Stop listening once the loader has been collected.
        if (app == null) {
            this.release()
        } else {
            // All three caches are trimmed at the same level, in this order.
            app.memoryCache.strongCache.trimMemory(level)
            app.memoryCache.weakCache.trimMemory(level)
            app.bitmapPool.trimMemory(level)
        }
    }
}
