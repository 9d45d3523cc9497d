// Part of the map SDK stand-in (the map SDK is not served; README lists it): the SDK's tile overlay
// base under the project names app/device/TileOverlay uses. A renderer: tiles are listed and queued,
// nothing is drawn.
package app.device;

import android.content.Context;

import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class TileOverlayBase<T, R> {
    public Object host;
    public Context baseContext;
    public TileRenderer renderer;
    public Vector<Runnable> pendingTasks;
    public TileLoader loader;
    public final LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();
    public final TileLoader.Listener taskListener = task -> { };

    public TileOverlayBase(MapView mapView, Context context) {
        host = mapView;
        baseContext = context;
    }

    public abstract void updateTiles(boolean forceCacheOnly, boolean forceRE);
}
