// Part of the CameraX stand-in (see CameraXState.java): the surface a preview draws on.
package app.core;

public class PreviewSurface {
}
