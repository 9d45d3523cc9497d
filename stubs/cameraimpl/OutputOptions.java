// Part of the CameraX stand-in (see app/core/CameraXState.java): the output size keys.
package cameraimpl;

import android.util.Size;

public final class OutputOptions {
    public static final Options.Key<Integer> TARGET_ASPECT_RATIO = new Options.Key<>("camerax.core.imageOutput.targetAspectRatio");
    public static final Options.Key<Size> TARGET_RESOLUTION = new Options.Key<>("camerax.core.imageOutput.targetResolution");
}
