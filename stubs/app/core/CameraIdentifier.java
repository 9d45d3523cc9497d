// Part of the CameraX stand-in (see CameraXState.java): a camera's identity and the way it faces
// (0 back, 1 front).
package app.core;

public final class CameraIdentifier {
    public final String id;
    public final int lensFacing;

    public CameraIdentifier(String id, int lensFacing) {
        this.id = id;
        this.lensFacing = lensFacing;
    }
}
