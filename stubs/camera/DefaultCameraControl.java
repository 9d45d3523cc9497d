// Part of the CameraX stand-in (see app/core/CameraXState.java): the camera's control.
package camera;

public class DefaultCameraControl {
}
