// Part of the map SDK stand-in (see TileOverlayBase.java): a list of tiles.
package app.device;

import java.util.ArrayList;

public class ItemList<T> extends ArrayList<T> {
}
