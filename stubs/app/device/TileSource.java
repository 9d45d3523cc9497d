// Part of the map SDK stand-in (see TileOverlayBase.java): what loads the tiles of a layer.
package app.device;

import java.util.ArrayList;

import protocol.HandlerException;

public interface TileSource {
    ArrayList<Item> loadTiles(ArrayList<Item> tiles) throws HandlerException;

    ArrayList<Item> findUncachedTiles(ArrayList<Item> tiles);
}
