// Part of the CameraX stand-in (see app/core/CameraXState.java): a camera filter's session key.
package camera;

public interface Session {
}
