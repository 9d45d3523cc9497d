/*
 * Packages a deferred takePicture call. The constructor keeps the camera, file options, executor
 * and callback as untyped fields, and run casts them back when kind is 0.
 */
package app.core;

import java.util.concurrent.Executor;

/**
 * Runs one of several small callbacks; {@code kind} selects which one.
 */
public final class TakePictureRunnable implements Runnable
{
    public final int kind;
    public final Object camera;
    public final Object executor;
    public final Object callback;
    public final Object options;

    /**
     * Callers pass options second, before executor and callback.
     */
    public TakePictureRunnable(Object camera, Object options, Object executor, Object callback, int kind)
    {
        this.kind = kind;
        this.camera = camera;
        this.options = options;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        switch (kind) {
        case 0:
            // A stored object of the wrong type makes these casts throw ClassCastException when
            // run executes.
            CameraImpl camera = (CameraImpl)this.camera;
            CameraImpl.FileOptions options = (CameraImpl.FileOptions)this.options;
            Executor executor = (Executor)this.executor;
            CameraImpl.ImageCallback callback = (CameraImpl.ImageCallback)this.callback;

            camera.takePicture(options, executor, callback);
            break;
        // Every kind other than 0 takes this branch.
        default:
        }

    }
}
