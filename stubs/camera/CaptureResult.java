// Part of the CameraX stand-in (see app/core/CameraXState.java): the 3A state of a capture result.
// With no camera, focus, focus state and exposure are unknown (0).
package camera;

public class CaptureResult {
    public int getFocusMode() {
        return 0;
    }

    public int getFocusState() {
        return 0;
    }

    public int getExposureState() {
        return 0;
    }

    public static final class EmptyResult extends CaptureResult {
    }
}
