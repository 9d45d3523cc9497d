// Part of the CameraX stand-in (see CameraXState.java): a use case that is reset when unbound.
package app.core;

public class CameraUseCase {
    public static final UseCaseDefaults DEFAULTS = new UseCaseDefaults();
    public boolean attached;

    public void reset() {
        attached = false;
    }

    public static final class UseCaseDefaults {
    }
}
