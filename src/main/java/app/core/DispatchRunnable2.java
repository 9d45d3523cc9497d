package app.core;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.util.concurrent.Executor;

/**
 * Runs one of several small callbacks; {@code kind} selects which one.
 */
public final class DispatchRunnable2 implements Runnable
{
    public final int kind;
    public final Object target;
    public final Object mediaPeriodId;
    public final Object loadData;
    public final Object argument;

    /**
     * x1 becomes argument, x2 mediaPeriodId and x3 loadData. The last int picks the branch.
     */
    public DispatchRunnable2(Object x0, Object x1, Object x2, Object x3, int argc)
    {
        this.kind = argc;
        this.target = x0;
        this.argument = x1;
        this.mediaPeriodId = x2;
        this.loadData = x3;
    }

    @Override
    public final void run()
    {
        switch (kind) {
        case 0:
            CameraImpl camera = (CameraImpl)target;
            CameraImpl.FileOptions options = (CameraImpl.FileOptions)argument;
            // In kind 0 the field names don't match their contents: mediaPeriodId holds the
            // executor and loadData holds the callback.
            Executor executor = (Executor)mediaPeriodId;
            CameraImpl.ImageCallback callback = (CameraImpl.ImageCallback)loadData;

            camera.takePicture(options, executor, callback);
            break;
        // Every kind other than 0 takes this branch.
        default:
        }

    }
}
