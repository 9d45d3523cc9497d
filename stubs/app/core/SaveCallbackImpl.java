// Part of the CameraX stand-in (see CameraXState.java): a take-picture-to-file callback and what it
// captured: the use case, the output options, the app's executor and its two callbacks.
package app.core;

import java.util.concurrent.Executor;

public final class SaveCallbackImpl implements CameraImpl.SaveCallback {
    public final ImageCapturer outer;
    public final PreviewHolder.OutputOptions capturedA;
    public final Executor capturedB;
    public final ImageSaveTask.Listener capturedC;
    public final ImageCapturer.ErrorCallback capturedD;

    public SaveCallbackImpl(ImageCapturer outer, PreviewHolder.OutputOptions capturedA, Executor capturedB,
            ImageSaveTask.Listener capturedC, ImageCapturer.ErrorCallback capturedD) {
        this.outer = outer;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.capturedC = capturedC;
        this.capturedD = capturedD;
    }
}
