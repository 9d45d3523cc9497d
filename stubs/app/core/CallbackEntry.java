// Stands in for a library-internal class that TaskRunnable (kind 2) names; its library is not served
// under this name: a registered callback, held by a reference that may be empty.
package app.core;

import callbacks.Callback;

public class CallbackEntry {
    public final Ref callback;

    public CallbackEntry(Callback callback) {
        this.callback = new Ref(callback);
    }

    public static final class Ref {
        public final Callback value;

        public Ref(Callback value) {
            this.value = value;
        }

        public Callback getOrDefault(Callback defaultValue) {
            return value != null ? value : defaultValue;
        }
    }
}
