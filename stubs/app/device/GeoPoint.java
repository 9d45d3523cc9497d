// Part of the map SDK stand-in (see TileOverlayBase.java): a point in map metres, y given first.
package app.device;

public class GeoPoint {
    public final double y;
    public final double x;

    public GeoPoint(double y, double x, boolean geodetic) {
        this.y = y;
        this.x = x;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
