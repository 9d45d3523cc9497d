// Part of the map SDK stand-in (see TileOverlayBase.java): a request for tiles from a layer's source.
// No tile server is reached: the request answers no tiles.
package app.device;

import android.content.Context;

import java.util.ArrayList;

import protocol.HandlerException;

public class TileRequest {
    public final Context context;
    public final ArrayList<Item> tiles;
    public ListItem layer;

    public TileRequest(Context context, ArrayList<Item> tiles, Object extra) {
        this.context = context;
        this.tiles = tiles;
    }

    public Object prepare() {
        return tiles;
    }

    public Object execute(Object request) throws HandlerException {
        return new ArrayList<Item>();
    }
}
