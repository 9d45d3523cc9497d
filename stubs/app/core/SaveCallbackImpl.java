// Part of the CameraX stand-in (see CameraXState.java): a take-picture-to-file callback and what it
// captured: the use case, the output options, the app's executor and its two callbacks.
package app.core;

import java.util.concurrent.Executor;

public final class SaveCallbackImpl implements CameraImpl.SaveCallback {
    public final ImageCapturer outer;
    public final ImageSaver.OutputOptions outputOptions;
    public final Executor appExecutor;
    public final ImageSaveTask.Listener savedListener;
    public final ImageCapturer.ErrorCallback errorCallback;

    public SaveCallbackImpl(ImageCapturer outer, ImageSaver.OutputOptions outputOptions, Executor appExecutor,
            ImageSaveTask.Listener savedListener, ImageCapturer.ErrorCallback errorCallback) {
        this.outer = outer;
        this.outputOptions = outputOptions;
        this.appExecutor = appExecutor;
        this.savedListener = savedListener;
        this.errorCallback = errorCallback;
    }
}
