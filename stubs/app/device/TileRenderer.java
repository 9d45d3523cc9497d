// Part of the map SDK stand-in (see TileOverlayBase.java): keeps the tiles queued for drawing.
package app.device;

import java.util.ArrayList;
import java.util.List;

public class TileRenderer {
    public final List<Item> queued = new ArrayList<>();

    public void addTiles(List<Item> tiles, boolean replace) {
        synchronized (queued) {
            if (replace) {
                queued.clear();
            }
            queued.addAll(tiles);
        }
    }
}
