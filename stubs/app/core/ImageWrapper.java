// Part of the CameraX stand-in (see CameraXState.java): a frame wrapper, told when the frame closes.
package app.core;

public class ImageWrapper {
    public interface OnCloseListener {
    }
}
