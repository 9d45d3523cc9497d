/*
 * Keeps a public, mutable list of Listener objects, where Listener declares no methods. The
 * constructor reads the context's main looper, so the context must not be null.
 */
package events;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {

    public List<Listener> listeners = new ArrayList<>();

    public EventDispatcher(Context context) {
        new Handler(context.getMainLooper());
    }

    public interface Listener {

    }
}
