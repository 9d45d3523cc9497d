// Part of the map SDK stand-in (see TileOverlayBase.java): the loader threads that run the queued
// tile tasks and tell the listener of each.
package app.device;

import java.util.concurrent.BlockingQueue;

public class TileLoader {
    public final int threads;
    public final BlockingQueue<Runnable> queue;
    public final Listener listener;
    public boolean started;

    public TileLoader(int threads, BlockingQueue<Runnable> queue, Listener listener) {
        this.threads = threads;
        this.queue = queue;
        this.listener = listener;
    }

    public void start() {
        started = true;
    }

    public interface Listener {
        void onTaskDone(Runnable task);
    }
}
