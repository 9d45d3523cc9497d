// Part of the CameraX stand-in (see app/core/CameraXState.java): the keys and priorities of a use
// case's options.
package cameraimpl;

public interface Options {
    final class Key<T> {
        public final String name;

        public Key(String name) {
            this.name = name;
        }
    }

    enum Priority {
        ALWAYS_OVERRIDE, REQUIRED, OPTIONAL
    }
}
