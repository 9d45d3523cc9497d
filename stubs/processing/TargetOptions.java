// Part of the CameraX stand-in (see app/core/CameraXState.java): the target class and name keys.
package processing;

import cameraimpl.Options;

public final class TargetOptions {
    public static final Options.Key<Class> TARGET_CLASS = new Options.Key<>("camerax.core.target.class");
    public static final Options.Key<String> TARGET_NAME = new Options.Key<>("camerax.core.target.name");
}
