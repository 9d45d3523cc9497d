package app.core;

import com.netease.nimlib.net.trace.TraceRoute;
import com.netease.nrtc.video.gl.SurfaceTextureHelper;

import cameraimpl.ImageSource;

import java.util.concurrent.CountDownLatch;

/**
 * Runs one of several small callbacks; {@code kind} selects which one.
 */
public final class ImageCaptureRunnable implements Runnable
{
    public final int kind;
    public final Object target;
    public final Object argument;

    public ImageCaptureRunnable(Object target, Object argument, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run()
    {
        // Any kind other than 0 through 6 takes the default branch, so target and argument must
        // then be the types that branch casts to.
        switch (kind) {
        case 0: {
            CameraXState state = (CameraXState) target;
            synchronized (state.lock) {
                throw null;
            }
        }

        case 1:
            CameraImpl.CaptureTask task = (CameraImpl.CaptureTask)target;
            ImageFrame image = (ImageFrame)argument;
            SaveCallbackImpl callback = (SaveCallbackImpl) task.callback;
            // The rotation is read from the frame here, on the calling thread. The ImageSaver
            // itself runs later on the io executor, and it also gets the sequential executor.
            callback.outer.ioExecutor.execute(new ImageSaver(image, callback.outputOptions, image.getImageInfo().getRotationDegrees(), callback.appExecutor, callback.outer.sequentialExecutor, callback.savedListener));
            break;
        case 2:
            ((ImageSource.Listener)argument).onImageAvailable(((ResultCallback)target).holder);
            break;
        case 3:
            break;
        case 4:
            break;
        case 5:
            com.netease.nimlib.c.b.c.i_2.d((com.netease.nimlib.c.d.c.k_2)this.target, (com.netease.nimlib.c.d.a_2)this.argument);
            break;
        case 6:
            TraceRoute.a((TraceRoute)this.target, (TraceRoute.b_2)this.argument);
            break;
        default:
            SurfaceTextureHelper.c((SurfaceTextureHelper)target, (CountDownLatch)argument);
        }

    }
}
