// Part of the CameraX stand-in (see app/core/CameraXState.java): the use case keys.
package cameraimpl;

public final class UseCaseOptions {
    public static final Options.Key<Integer> SURFACE_PRIORITY = new Options.Key<>("camerax.core.useCase.surfaceOccypyPriority");
}
