// Part of the CameraX stand-in (see CameraXState.java): a failed capture, with its error code.
package app.core;

public class CaptureException extends Exception {
    public final int code;

    public CaptureException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
