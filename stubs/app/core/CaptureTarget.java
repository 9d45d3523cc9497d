// Part of the CameraX stand-in (see CameraXState.java): the target a capture is bound to.
package app.core;

public class CaptureTarget {
}
