// Part of the map SDK stand-in (see TileOverlayBase.java): a tile layer's settings: shown or not, its
// zoom range, its tiles on screen, its tile cache and where its tiles come from.
package app.device;

import java.util.ArrayList;

public class ListItem {
    public boolean selected;
    public boolean visible;
    public float minZoom;
    public float maxZoom;
    public int hashValue;
    public Object callback;
    public ArrayList<Item> items = new ArrayList<>();
    public final Cache controller = new Cache();
    public final Cache tracker = controller;

    /** Cached tiles by key; a tile not held gives -1. */
    public static final class Cache {
        public final ArrayList<String> keys = new ArrayList<>();

        public int lookup(String key) {
            return keys.indexOf(key);
        }

        public int find(Item tile) {
            return lookup(tile.key);
        }
    }
}
