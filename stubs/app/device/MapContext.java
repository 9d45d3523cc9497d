// Part of the map SDK stand-in (see TileOverlayBase.java): the view the map draws in, its size, its
// overlays and its zoom.
package app.device;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapContext {
    public static int viewWidth;
    public static int viewHeight;
    public final View view;
    public final List<Object> overlays = new ArrayList<>();
    public float zoom;

    public MapContext(View view) {
        this.view = view;
    }

    public float getZoom() {
        return zoom;
    }
}
