/*
 * Packs a target, an argument and a kind code into one Runnable, so several unrelated one-shot
 * callbacks can be posted through a single class. run() switches on kind, casts target and
 * argument to the types that case expects, and makes the call. If kind and the object types don't
 * match, the ClassCastException appears only when the task runs, not when it is built.
 */
package app.core;

import androidx.camera.view.PreviewView;

import cn.jzvd.JZMediaAliyun;

import com.aliyun.player.bean.InfoBean;
import com.netease.nimlib.net.trace.TraceRoute;
import com.netease.nrtc.video.render.EglRenderer;
import com.netease.yunxin.report.sdk.ReportManager;
import com.netease.yunxin.report.sdk.event.AbsEvent;

import java.util.concurrent.CountDownLatch;

/**
 * Runs one of several small callbacks; {@code kind} selects which one.
 */
public final class ActionRunnableM implements Runnable
{
    /**
     * Chooses the case in run(); any value other than 0 to 4 reaches the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnableM(Object target, Object argument, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run()
    {
        switch (kind) {
        case 0: {
            CameraImpl camera = (CameraImpl)target;
            CameraImpl.SaveCallback callback = (CameraImpl.SaveCallback)argument;

            // Case 0 attempts no capture; it only reports error code 4, naming the camera, through
            // the error callback of a SaveCallbackImpl.
            CaptureException error = new CaptureException(4, "Not bound to a valid Camera [" + camera + "]", null);
            ((SaveCallbackImpl) callback).errorCallback.onError(error);
            break;
        }
        case 1: {
            PreviewView.SurfaceProvider provider = (PreviewView.SurfaceProvider)target;
            PreviewSurfaceRequest request = (PreviewSurfaceRequest)argument;
            // Case 1 passes the surface request directly to the preview view's current
            // implementation.
            provider.previewView.implementation.onSurfaceRequested(request);
            break;
        }

        case 2:
            JZMediaAliyun.a((JZMediaAliyun)this.target, (InfoBean)this.argument);
            break;
        case 3:
            TraceRoute.b((TraceRoute)this.target, (String)this.argument);
            break;
        case 4:
            EglRenderer.c((EglRenderer)this.target, (CountDownLatch)this.argument);
            break;
        default:
            ReportManager.f((ReportManager)target, (AbsEvent)argument);
        }

    }
}
