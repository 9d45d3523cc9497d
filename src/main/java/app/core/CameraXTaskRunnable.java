package app.core;

import android.hardware.camera2.params.MeteringRectangle;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import androidx.camera.view.SurfaceViewImplementation;


import com.netease.nrtc.internal.ConnectInfo;
import com.netease.nrtc.video.render.EglRenderer;

import cameraimpl.DeferredSurface;
import cameraimpl.ImageSource;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.util.Consumer;
import processing.JpegProcessor;
import androidx.fragment.app.strictmode.Violation;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import tasks.TaskNotifier;

import java.io.File;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs one of several small callbacks; {@code kind} selects which one.
 */
public final class CameraXTaskRunnable implements Runnable
{
    public final int kind;
    public final Object target;
    public final Object argument;

    public CameraXTaskRunnable(Object target, Object argument, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run()
    {
        // Any kind above 12 takes the default branch, which casts to EglRenderer and Runnable.
        switch (kind) {
        case 0: {
            JpegProcessor m_this = (JpegProcessor)target;
            ProcessorPipeline pipeline = (ProcessorPipeline)argument;
            // Below API level 26, kind 0 does nothing: neither the processor nor the pipeline
            // reader is closed.
            if (Build.VERSION.SDK_INT >= 26) {
                synchronized (m_this.lock) {
                    // Setting closed under the lock means a repeated close does nothing more.
                    if (!m_this.closed) {
                        m_this.closed = true;
                        // The writer is closed now only when nothing is in flight and a writer
                        // exists. Otherwise it stays open, and the log says it will close after
                        // processing completes.
                        if (m_this.processingCount != 0 || m_this.writer == null) {
                            LogUtil.logDebug("YuvToJpegProcessor",
                                    "close() called while processing. Will close after completion.");
                        } else {
                            LogUtil.logDebug("YuvToJpegProcessor", "No processing in progress. Closing immediately.");
                            m_this.writer.close();
                        }
                    }
                }

                // The reader is handled outside the processor lock. Its listener is detached
                // before the reader is closed.
                ImageSource imageproxy = pipeline.imageReader;
                if (imageproxy != null) {
                    imageproxy.detachListener();
                    pipeline.imageReader.close();
                }
            }
            break;
        }
        case 1: {
            ImageSaver m_this = (ImageSaver)target;
            File m_file = (File)argument;
            Objects.requireNonNull(m_this);
            Objects.requireNonNull(m_file);
            Exception res = null;
            String msg;
            Uri res2 = null;
            boolean err = false;
            try {
                Objects.requireNonNull(m_this.outputOptions);
                Objects.requireNonNull(m_this.outputOptions);
                File destinationFile = m_this.outputOptions.file;
                // With no destination file nothing is moved and the Uri stays null. This is still
                // reported as success.
                if (destinationFile!=null) {
                    // Overwrite the destination file in the case where a file with the same name
                    // already exists.
                    if (destinationFile.exists()) {
                        // The result of delete is ignored; renameTo below decides whether the move
                        // failed.
                        destinationFile.delete();
                    }
                    if (!m_file.renameTo(destinationFile)) {
                        err = true;
                        msg = "Failed to rename file.";
                    } else {
                        msg = null;
                    }
                    // The Uri is built even when renaming failed. err then sends control to the
                    // error report instead.
                    res2 = Uri.fromFile(destinationFile);
                } else {
                    msg = null;
                }
            } catch (IllegalArgumentException exception) {
                err = true;
                msg = "Failed to write destination file.";
                res = exception;
            }
            finally {
                // This runs on every path. After a successful rename nothing is left at the old
                // path, so the delete finds nothing.
                m_file.delete();
            }
            if (err) {
                // Error code 1. An exception is attached only when the IllegalArgumentException
                // was caught.
                m_this.reportError(1, msg, res);
                return;
            }
            try {
                // On success, EventRunnable kind 1 gets the Uri, which may be null, on the app's
                // callback executor.
                m_this.callbackExecutor.execute(new EventRunnable(m_this, res2, 1));
            } catch (RejectedExecutionException rejectedExecutionException) {
                LogUtil.logError("ImageSaver",
                        "Application executor rejected executing OnImageSavedCallback.onImageSaved callback. Skipping.", null);
            }
            break;
        }
        case 2:
            ((Consumer)target).accept(new SurfaceResult(4, (Surface)argument));
            break;
        case 3: {
            VideoCaptureUseCase.SavedCallbackDispatcher m_this = (VideoCaptureUseCase.SavedCallbackDispatcher)target;
            (m_this.callback).onVideoSaved((VideoCaptureUseCase.OutputResults)argument);
            break;
        }
        case 4: {
            DeferredSurface m_this = (DeferredSurface)target;
            String stackTrace = (String)argument;
            Objects.requireNonNull(m_this);

            try {
                // get() blocks this thread until the surface's termination future completes.
                m_this.terminationFuture.get();
                // The used count drops only when termination completes normally.
                m_this.logCounts("Surface terminated", DeferredSurface.USED_COUNT.decrementAndGet(), DeferredSurface.TOTAL_COUNT.get());
            } catch (Exception exception) {
                // The stack trace passed in as argument is logged before the failure is rethrown
                // with the original exception as its cause.
                LogUtil.logError("DeferrableSurface",
                        "Unexpected surface termination for " + m_this + "\nStack Trace:\n" + stackTrace, null);
                synchronized (m_this.surfaceLock) {
                    throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", m_this, m_this.surfaceClosed, 0), exception);
                }
            }
            break;
        }
        case 5: {
            SurfaceViewImplementation implementation = (SurfaceViewImplementation)target;
            PreviewSurfaceRequest request = (PreviewSurfaceRequest)argument;
            SurfaceViewImplementation.SurfaceRequestCallback requestCallback = implementation.surfaceRequestCallback;
            requestCallback.cancelPreviousRequest();
            requestCallback.surfaceRequest = request;
            requestCallback.targetSize = request.resolution;
            requestCallback.wasSurfaceProvided = false;
            if (!requestCallback.tryToComplete()) {
                LogUtil.logDebug("SurfaceViewImpl", "Wait for new Surface creation.");
                requestCallback.implementation.surfaceView.getHolder().setFixedSize(request.resolution.getWidth(), request.resolution.getHeight());
            }
            break;
        }
        case 6: {
            String method = (String)target;
            Violation violation = (Violation)argument;
            Intrinsics.checkNotNull(violation, "$violation");
            Log.e("FragmentStrictMode", Intrinsics.stringPlus("Policy violation with PENALTY_DEATH in ", method), violation);
            // Kind 6 never returns normally: it logs the violation and then throws it.
            throw violation;
        }
        case 7: {
            TaskNotifier method = (TaskNotifier)target;
            String reason = (String)argument;
            // Kind 7 always delivers the reason with an empty, immutable list.
            method.callback.onResult(reason, Collections.emptyList());
            break;
        }
        case 8:
            break;
        case 9:
            break;
        case 10:
            com.netease.nrtc.engine.impl.e_2.m((com.netease.nrtc.engine.impl.e_2)target, (ConnectInfo)argument);
            break;
        case 11:
            com.netease.nrtc.video.b.a.a.d_2.e((com.netease.nrtc.video.b.a.a.d_2)target, (MeteringRectangle)argument);
            break;
        case 12:
            com.netease.nrtc.video.channel.c_2.b((Runnable)target, (CountDownLatch)argument);
            break;
        default:
            EglRenderer.b((EglRenderer)target, (Runnable)argument);
        }

    }
}
