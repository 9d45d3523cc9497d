// Part of the CameraX stand-in (see app/core/CameraXState.java): the preview use case's options.
package cameraimpl;

public final class PreviewOptions extends OptionsSnapshot {
    public PreviewOptions(OptionsSnapshot options) {
        super(options.values);
    }
}
