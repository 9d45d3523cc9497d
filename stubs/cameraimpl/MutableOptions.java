// Part of the CameraX stand-in (see app/core/CameraXState.java): options that can still be set.
package cameraimpl;

import java.util.LinkedHashMap;
import java.util.Map;

public class MutableOptions {
    public final Map<Options.Key, Object> values = new LinkedHashMap<>();

    public static MutableOptions create() {
        return new MutableOptions();
    }

    public <T> T retrieve(Options.Key key, T defaultValue) {
        return values.containsKey(key) ? (T) values.get(key) : defaultValue;
    }

    public void insert(Options.Key key, Options.Priority priority, Object value) {
        values.put(key, value);
    }
}
