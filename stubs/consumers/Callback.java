// Part of the CameraX stand-in (see app/core/CameraXState.java): a consumer of a result.
package consumers;

public interface Callback {
    void accept(Object value);
}
