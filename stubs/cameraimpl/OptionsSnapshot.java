// Part of the CameraX stand-in (see app/core/CameraXState.java): a fixed copy of a use case's options.
package cameraimpl;

import java.util.LinkedHashMap;
import java.util.Map;

public class OptionsSnapshot {
    public final Map<Options.Key, Object> values;

    protected OptionsSnapshot(Map<Options.Key, Object> values) {
        this.values = values;
    }

    public static OptionsSnapshot from(MutableOptions options) {
        return new OptionsSnapshot(new LinkedHashMap<>(options.values));
    }

    public <T> T retrieve(Options.Key<T> key, T defaultValue) {
        return values.containsKey(key) ? (T) values.get(key) : defaultValue;
    }
}
