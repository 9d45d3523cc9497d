// Part of the CameraX stand-in (see CameraXState.java): the check a capture result must pass before
// the capture goes on.
package app.core;

public final class CaptureResultCheck {
    public final ImageCapturer owner;

    public CaptureResultCheck(ImageCapturer owner) {
        this.owner = owner;
    }
}
