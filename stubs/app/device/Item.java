// Part of the map SDK stand-in (see TileOverlayBase.java): one tile: column, row, zoom and layer,
// where it lands on screen, its cache slot and its load status.
package app.device;

import android.graphics.PointF;

public class Item {
    public final int x;
    public final int y;
    public final int zoom;
    public final int layer;
    public final String key;
    public PointF screenPoint;
    public int cacheIndex = -1;
    public int status;

    public Item(int x, int y, int zoom, int layer) {
        this.x = x;
        this.y = y;
        this.zoom = zoom;
        this.layer = layer;
        key = x + "-" + y + "-" + zoom;
    }

    public Item(Item other) {
        this(other.x, other.y, other.zoom, other.layer);
        screenPoint = other.screenPoint;
        cacheIndex = other.cacheIndex;
        status = other.status;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Item && ((Item) o).key.equals(key) && ((Item) o).layer == layer;
    }

    @Override
    public int hashCode() {
        return key.hashCode() * 31 + layer;
    }
}
