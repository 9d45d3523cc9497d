// Part of the CameraX stand-in (see app/core/CameraXState.java): a capture's description.
package cameraimpl;

public class CaptureSpec {
}
