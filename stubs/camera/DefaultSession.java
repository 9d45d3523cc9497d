// Part of the CameraX stand-in (see app/core/CameraXState.java): the session a filter has unless it
// names its own.
package camera;

public final class DefaultSession implements Session {
    public final Object key;

    public DefaultSession(Object key) {
        this.key = key;
    }
}
