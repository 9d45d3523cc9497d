// Part of the map SDK stand-in (see TileOverlayBase.java): the map projection (Web Mercator metres,
// resolution in metres per pixel) and where a tile lands on screen.
package app.device;

import android.graphics.PointF;

public class Environment {
    public double resolution = 1.0;
    public int tileSize = 256;
    public int zoom;
    public GeoPoint center = new GeoPoint(0, 0, false);
    public PointF viewCenter = new PointF();

    public int getZoom() {
        return zoom;
    }

    public PointF toScreenPoint(GeoPoint point, GeoPoint center, PointF viewCenter, double mpp) {
        return new PointF((float) ((point.getX() - center.getX()) / mpp + viewCenter.x),
                (float) ((center.getY() - point.getY()) / mpp + viewCenter.y));
    }

    /** The screen corner of tile (x, y), or null when the tile lies outside a view of width by height. */
    public PointF getTilePoint(int x, int y, int originX, int originY, PointF origin, int width, int height) {
        float left = origin.x + (x - originX) * tileSize;
        float top = origin.y + (y - originY) * tileSize;
        if (left >= width || top >= height || left + tileSize <= 0 || top + tileSize <= 0) {
            return null;
        }
        return new PointF(left, top);
    }
}
