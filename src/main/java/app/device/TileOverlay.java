/*
 * Turns the map's center and resolution into the tiles visible on screen, records them in its
 * layer's items and hands the ones not cached and not already loading to a renderer. loadTiles
 * fetches tile data, reserving each tile in tileCache while its TileRequest runs and releasing it
 * afterwards. updateTiles checks the same cache, so a tile that is loading is not queued again.
 * findUncachedTiles splits tiles into those the layer's tracker already finds, whose index is
 * copied into the matching item, and copies that still need fetching. The constructor registers
 * the overlay with the map and starts its TileLoader.
 */
package app.device;

import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Vector;

import protocol.HandlerException;

public class TileOverlay extends TileOverlayBase<Item, Item>
        implements TileSource {

    /**
     * Layer settings read on every pass: selected, visible, zoom bounds, controller, tracker and
     * callback, plus an items list that updateTiles rebuilds.
     */
    public ListItem layerConfig;

    public Context context;

    /**
     * Tiles with a request in progress; every access in loadTiles holds this object's monitor.
     */
    public TileCache tileCache = new TileCache();

    public MapView mapView;

    public TileOverlay(MapView mapView, Context context, ListItem config) {
        super(mapView, context);
        layerConfig = config;
        this.context = context;
        renderer = (new TileRenderer());
        mapView.mapContext.overlays.add(this);
        this.mapView = mapView;
        // pendingTasks is created here only if it is still null.
        if (pendingTasks == null) {
            pendingTasks = new Vector<>();
        }
        // The loader gets the inherited taskQueue and taskListener and is started at once.
        loader = (new TileLoader(4, taskQueue, taskListener));
        loader.start();
    }

    @Override
    public void updateTiles(boolean forceCacheOnly, boolean forceRE) {
        // Nothing is computed unless the host map has at least one layer in its state and this
        // layer is selected.
        MapView owner = (MapView) host;
        boolean selected = owner != null && owner.state != null && owner.state.layers != null
                && owner.state.layers.size() > 0 && layerConfig.selected;
        if (!selected) {
            return;
        }

        Environment projection = ((MapView) host).environment;
        GeoPoint geoCenter = ((MapView) host).environment.center;

        int tileWw = MapContext.viewWidth;
        int tileWh = MapContext.viewHeight;

        double mpp = projection.resolution;
        double xOrigin = -2.003750834E7D;
        // Gives the column of the center tile: its distance from the fixed X origin divided by one
        // tile's width in map units, truncated to int. For example, tileSize 256 and mpp 10 give
        // 2560 units per tile, so a center 6000 units right of the origin falls in column 2.
        int tileXOrig = (int) ((geoCenter.getX() - xOrigin) / (projection.tileSize * mpp));
        // Rows count downward from the fixed top value, so a larger row index lies at a smaller Y.
        int tileYOrig = (int) ((2.003750834E7D - geoCenter.getY()) / (projection.tileSize * mpp));
        // Map position of the center tile's corner at its smaller X and larger Y; the constructor
        // takes the Y value first.
        GeoPoint tileOriginBottomV = new GeoPoint(2.003750834E7D - projection.tileSize * tileYOrig * mpp,
                projection.tileSize * tileXOrig * mpp + xOrigin, false);

        // This screen point anchors every later getTilePoint call.
        PointF pTileOrigin = projection.toScreenPoint(tileOriginBottomV, geoCenter, projection.viewCenter, mpp);

        // -1 fills the slot where layer tiles later receive config.hashValue.
        Item tile = new Item(tileXOrig, tileYOrig, projection.getZoom(), -1);
        tile.screenPoint = pTileOrigin;
        ArrayList<Item> tiles = new ArrayList<>();
        tiles.add(tile);

        // Walk outward ring by ring around the center tile until a ring yields no visible tile
        int stage = 1;
        // Ring s is the square border of side 2s+1: first the top and bottom rows across all its
        // columns, then the two side columns. Ring 1 checks 6 + 2 = 8 tiles, and ring s checks 8s.
        // A null from getTilePoint skips the tile, and the walk ends after the first ring with no
        // hit.
        while (true) {
            int xBegin = tileXOrig - stage;
            int xEnd = tileXOrig + stage;
            boolean foundTile = false;
            try {
                for (int x = xBegin; x <= xEnd; ++x) {
                    int y = tileYOrig + stage;
                    PointF tileRelFarEdge11 = projection.getTilePoint(x, y, tileXOrig, tileYOrig, pTileOrigin, tileWw,
                            tileWh);
                    if (tileRelFarEdge11 != null) {
                        if (!foundTile) {
                            foundTile = true;
                        }

                        Item itile = new Item(x, y, projection.getZoom(), -1);
                        itile.screenPoint = tileRelFarEdge11;
                        tiles.add(itile);
                    }

                    y = tileYOrig - stage;
                    PointF tileRelFarEdge11B = projection.getTilePoint(x, y, tileXOrig, tileYOrig, pTileOrigin, tileWw,
                            tileWh);
                    if (tileRelFarEdge11B != null) {
                        if (!foundTile) {
                            foundTile = true;
                        }

                        Item itile2 = new Item(x, y, projection.getZoom(), -1);
                        itile2.screenPoint = tileRelFarEdge11B;
                        tiles.add(itile2);
                    }
                }

                // Starts one row in from each end because the loop above already covered the
                // corner rows.
                for (int y = tileYOrig + stage - 1; y > tileYOrig - stage; --y) {
                    PointF tileRelFarEdge11 = projection.getTilePoint(xEnd, y, tileXOrig, tileYOrig, pTileOrigin, tileWw,
                            tileWh);
                    if (tileRelFarEdge11 != null) {
                        if (!foundTile) {
                            foundTile = true;
                        }

                        Item itile = new Item(xEnd, y, projection.getZoom(), -1);
                        itile.screenPoint = tileRelFarEdge11;
                        tiles.add(itile);
                    }

                    PointF tileRelFarEdge11B = projection.getTilePoint(xBegin, y, tileXOrig, tileYOrig, pTileOrigin, tileWw,
                            tileWh);
                    if (tileRelFarEdge11B != null) {
                        if (!foundTile) {
                            foundTile = true;
                        }

                        Item itile2 = new Item(xBegin, y, projection.getZoom(), -1);
                        itile2.screenPoint = tileRelFarEdge11B;
                        tiles.add(itile2);
                    }
                }
            } catch (Error er) {
                ErrorLog.logException(er, "MapProjection", "getTilesInDomain");
                break;
            }

            if (!foundTile) {
                break;
            }
            ++stage;
        }

        if (tiles.size() <= 0) {
            return;
        }

        ListItem config = layerConfig;
        float zoom1 = ((MapView) host).mapContext.getZoom();
        ArrayList<Item> newTileList = new ArrayList<>();
        // Every branch that queues nothing sets newTileList to null, which makes the step after
        // the loop skip the renderer.
        if (config != null && config.selected) {
            if (config.items != null) {
                // Cleared on each pass, so items holds only the tiles of the latest view.
                config.items.clear();
                // Outside the zoom range from minZoom to maxZoom, items stays empty and
                // nothing is queued.
                boolean outsideRange2 = zoom1 > config.maxZoom || zoom1 < config.minZoom;
                if (outsideRange2) {
                    newTileList = null;
                } else {
                    int count = tiles.size();
                    if (count > 0) {
                        for (int idx = 0; idx < count; ++idx) {
                            try {
                                Item itile3 = tiles.get(idx);
                                if (itile3 != null) {
                                    // A negative index from the controller means the tile is not
                                    // cached.
                                    int cacheIndex = config.controller.lookup(itile3.key);
                                    Item newTile = new Item(itile3.x, itile3.y, itile3.zoom, config.hashValue);
                                    newTile.cacheIndex = cacheIndex;
                                    newTile.screenPoint = itile3.screenPoint;
                                    config.items.add(newTile);
                                    boolean notCached = newTile.cacheIndex < 0;
                                    // A tile is queued only when it is not cached, forceRE is
                                    // false and loadTiles has not reserved it. A hidden layer's
                                    // tiles are queued with status -1.
                                    if (notCached && !forceRE && !tileCache.contains(newTile)) {
                                        if (!config.visible) {
                                            newTile.status = -1;
                                        }
                                        newTileList.add(newTile);
                                    }
                                }
                            } catch (Throwable ex) {
                                // Any throwable abandons the remaining tiles; those already added
                                // stay in items and in the queue.
                                break;
                            }
                        }
                    } else {
                        newTileList = null;
                    }
                }
            } else {
                newTileList = null;
            }
        } else {
            newTileList = null;
        }

        if (newTileList != null) {
            if (renderer != null && newTileList.size() != 0) {
                renderer.addTiles(newTileList, true);
            }

            newTileList.clear();
        }

        // The view is invalidated whether or not anything was queued, so it redraws from the
        // rebuilt items.
        tiles.clear();
        ((MapView) host).mapContext.view.invalidate();
    }

    @Override
    public ArrayList<Item> loadTiles(ArrayList<Item> tiles) throws HandlerException {
        ArrayList<Item> tileData = null;
        // Returns null for an empty list, or when the host has no state or layer list.
        if (tiles.size() != 0 && host != null && ((MapView) host).state != null
                && ((MapView) host).state.layers != null) {
            int size = tiles.size();

            for (int idx = 0; idx < size; ++idx) {
                ItemList<Item> cache = this.tileCache;
                Item t = tiles.get(idx);

                boolean allowed;
                // The check and the add happen under one lock, so when two calls ask for the same
                // tile, only one reserves it. The inner block re-enters the same monitor.
                synchronized (cache) {
                    if (cache.contains(t)) {
                        allowed = false;
                    } else {
                        synchronized (cache) {
                            cache.add(t);
                        }
                        allowed = true;
                    }
                }

                // Skip tiles that are already being loaded
                if (!allowed) {
                    // Removes the tile from the caller's list in place and steps idx and size back
                    // so the next element is not skipped. With [A, B, C] and B reserved, B goes at
                    // idx 1, idx returns to 1 and then reads C.
                    tiles.remove(idx);
                    --idx;
                    --size;
                }
            }

            // Every requested tile was already being loaded by another call.
            if (tiles.size() == 0) {
                return null;
            }

            // Without a callback no request runs and null is returned, but the reservations are
            // still released below.
            if (layerConfig.callback != null) {
                TileRequest request = new TileRequest(context, tiles, null);
                request.layer = layerConfig;

                try {
                    tileData = (ArrayList<Item>) request.execute(request.prepare());
                } catch (HandlerException ex) {
                    // On a HandlerException the reservations are dropped here and a new exception
                    // with the same reason is thrown, so the release loop below is not reached.
                    ArrayList<Item> failedTiles = new ArrayList<>();
                    for (Item t : (ArrayList<Item>) (ArrayList) request.tiles) {
                        failedTiles.add(new Item(t));
                    }
                    // Unmarks the tiles as below, so a later view can request them again.
                    if (tileCache != null) {
                        synchronized (tileCache) {
                            for (Item t : tiles) tileCache.remove(t);
                        }
                    }

                    throw new HandlerException(ex.reason);
                } catch (Throwable ex1) {
                    // Any other failure is logged and treated as no data.
                    ErrorLog.logException(ex1, "ProtocalHandler", "GetDataMayThrow");
                    tileData = null;
                }

                request.layer = null;
            }

            if (tileCache != null) {
                // Releases every reservation once the request is done, so tileCache marks tiles
                // only while a request is in progress.
                size = tiles.size();
                if (size != 0) {
                    for (int idx = 0; idx < size; ++idx) {
                        ItemList<Item> cache = this.tileCache;
                        Item t = tiles.get(idx);
                        synchronized (cache) {
                            cache.remove(t);
                        }
                    }
                }
            }

            // The map state is refreshed after every completed load, even when tileData is null.
            if (host != null) {
                MapView.State state = ((MapView) host).state;
                if (state != null) {
                    state.refresh();
                }
            }

            return tileData;
        } else {
            return null;
        }
    }

    @Override
    public ArrayList<Item> findUncachedTiles(ArrayList<Item> tiles) {
        // Returns null for a null or empty list, and also when no tile needs fetching.
        if(tiles == null){
            return null;
        }
        int _size = tiles.size();
        if(_size == 0){
            return null;
        }

        Item t = null;
        ArrayList<Item> result = null;
        int index = -1;

        for(int idx = 0; idx < _size; ++idx) {
            t = tiles.get(idx);
            if(t == null) {
                continue;
            }

            // Checked for each tile; a missing state or layer list returns null even if result
            // already holds tiles.
            if(host == null || ((MapView) host).state == null || ((MapView) host).state.layers == null){
                return null;
            }
            int lsize = ((MapView) host).state.layers.size();

            // A hidden layer skips every tile, so tiles are neither removed nor returned.
            if(layerConfig.visible){
                index = -1;
                try{
                    index = layerConfig.tracker.find(t);
                }catch (Throwable er) {
                    // A failed lookup leaves index at -1, so the tile counts as needing a fetch.
                    er.printStackTrace();
                }

                // A found tile is removed from the caller's list in place, with idx and _size
                // stepped back. The first equal entry in layerConfig.items gets the found index,
                // and then the map state is refreshed.
                if(index >= 0) {
                    tiles.remove(idx);
                    --_size;
                    --idx;

                    if(layerConfig.items != null) {
                        synchronized (layerConfig.items) {
                            for (Item tt : layerConfig.items) {
                                if (tt != null && tt.equals(t)) {
                                    tt.cacheIndex = index;
                                    ((MapView) host).state.refresh();
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    if(result == null){
                        result = new ArrayList<>();
                    }
                    // Returned tiles are copies with status -1, and the input tile is left
                    // unchanged.
                    Item newTile = new Item(t);
                    newTile.status = -1;
                    result.add(newTile);
                }
            }
        }
        return result;
    }
}
