// Part of the map SDK stand-in (see TileOverlayBase.java): the map view: its drawing context, its
// layers and its projection.
package app.device;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView {
    public final MapContext mapContext;
    public final State state = new State();
    public final Environment environment = new Environment();

    public MapView(View view) {
        mapContext = new MapContext(view);
    }

    public static final class State {
        public final List<ListItem> layers = new ArrayList<>();
        public int refreshes;

        public void refresh() {
            refreshes++;
        }
    }
}
