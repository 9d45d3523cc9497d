/*
 * Packs a target, an argument and a kind code into one Runnable; run() casts both to the types the
 * chosen case needs. The cases do the following: close a JPEG processor and its image reader; move
 * a temporary capture file to its destination and notify the saver; hand a surface result to a
 * consumer; deliver a saved video; wait for a deferred surface to terminate; feed a new preview
 * request to a SurfaceView; rethrow a fragment strict-mode violation. Kinds 8 and 9 do nothing,
 * and the rest forward to static methods of other classes.
 */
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
    /**
     * Chooses the case in run(); values not listed, including negatives, reach the default branch.
     */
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
        switch (kind) {
        case 0: {
            JpegProcessor jpegProcessor = (JpegProcessor)target;
            ProcessorPipeline pipeline = (ProcessorPipeline)argument;
            // Case 0 does all its work only on API level 26 and higher; on older devices neither
            // the processor nor the pipeline is touched.
            if (Build.VERSION.SDK_INT >= 26) {
                synchronized (jpegProcessor.lock) {
                    // Because of the closed flag, closing happens once: a second call finds it set
                    // and leaves the writer alone.
                    if (!jpegProcessor.closed) {
                        jpegProcessor.closed = true;
                        // While images are still being processed, or when no writer exists, only
                        // the flag is set and the writer stays open.
                        if (jpegProcessor.processingCount != 0 || jpegProcessor.writer == null) {
                            LogUtil.logDebug("YuvToJpegProcessor",
                                    "close() called while processing. Will close after completion.");
                        } else {
                            LogUtil.logDebug("YuvToJpegProcessor", "No processing in progress. Closing immediately.");
                            jpegProcessor.writer.close();
                        }
                    }
                }

                // The pipeline's reader is handled outside the processor lock; its listener is
                // detached before the reader is closed.
                ImageSource reader = pipeline.imageReader;
                if (reader != null) {
                    reader.detachListener();
                    pipeline.imageReader.close();
                }
            }
            break;
        }
        case 1: {
            ImageSaver saver = (ImageSaver)target;
            File tempFile = (File)argument;
            Objects.requireNonNull(saver);
            Objects.requireNonNull(tempFile);
            Exception error = null;
            String msg;
            Uri savedUri = null;
            boolean err = false;
            try {
                Objects.requireNonNull(saver.outputOptions);
                Objects.requireNonNull(saver.outputOptions);
                File destinationFile = saver.outputOptions.file;
                // With no destination file in the output options nothing is moved, savedUri stays
                // null and the success path still runs.
                if (destinationFile!=null) {
                    // Overwrite the destination file in the case where a file with the same name
                    // already exists.
                    if (destinationFile.exists()) {
                        // The old file is removed first because File.renameTo can fail when the
                        // target already exists on some platforms.
                        destinationFile.delete();
                    }
                    if (!tempFile.renameTo(destinationFile)) {
                        err = true;
                        msg = "Failed to rename file.";
                    } else {
                        msg = null;
                    }
                    // savedUri is set even after a failed rename, but then err is true and the
                    // error path returns before it is used.
                    savedUri = Uri.fromFile(destinationFile);
                } else {
                    msg = null;
                }
            } catch (IllegalArgumentException exception) {
                // An IllegalArgumentException in the try block becomes the same code 1 report,
                // with the exception kept as its cause.
                err = true;
                msg = "Failed to write destination file.";
                error = exception;
            }
            finally {
                // The temporary file is deleted in every outcome; after a successful rename
                // nothing exists under its old name, so the delete has no effect.
                tempFile.delete();
            }
            if (err) {
                // Every failure is reported with code 1 and returns before any success callback is
                // scheduled.
                saver.reportError(1, msg, error);
                return;
            }
            try {
                // Success is posted to the app's callback executor as EventRunnable kind 1 with
                // the saved Uri; if the executor rejects it, the callback is skipped and only
                // logged.
                saver.callbackExecutor.execute(new EventRunnable(saver, savedUri, 1));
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
            VideoCaptureUseCase.SavedCallbackDispatcher dispatcher = (VideoCaptureUseCase.SavedCallbackDispatcher)target;
            (dispatcher.callback).onVideoSaved((VideoCaptureUseCase.OutputResults)argument);
            break;
        }
        case 4: {
            DeferredSurface deferredSurface = (DeferredSurface)target;
            String stackTrace = (String)argument;
            Objects.requireNonNull(deferredSurface);

            try {
                // Case 4 blocks the running thread until the termination future completes, then
                // decrements the global in-use count and logs it with the total.
                deferredSurface.terminationFuture.get();
                deferredSurface.logCounts("Surface terminated", DeferredSurface.USED_COUNT.decrementAndGet(), DeferredSurface.TOTAL_COUNT.get());
            } catch (Exception exception) {
                // A failed termination is logged with the stack trace passed in as argument, then
                // rethrown as an IllegalArgumentException carrying the original exception.
                LogUtil.logError("DeferrableSurface",
                        "Unexpected surface termination for " + deferredSurface + "\nStack Trace:\n" + stackTrace, null);
                synchronized (deferredSurface.surfaceLock) {
                    throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferredSurface, deferredSurface.surfaceClosed, 0), exception);
                }
            }
            break;
        }
        case 5: {
            SurfaceViewImplementation implementation = (SurfaceViewImplementation)target;
            PreviewSurfaceRequest request = (PreviewSurfaceRequest)argument;
            SurfaceViewImplementation.SurfaceRequestCallback requestCallback = implementation.surfaceRequestCallback;
            // Case 5 cancels any earlier request before adopting the new one and its resolution,
            // and resets wasSurfaceProvided for it.
            requestCallback.cancelPreviousRequest();
            requestCallback.surfaceRequest = request;
            requestCallback.targetSize = request.resolution;
            requestCallback.wasSurfaceProvided = false;
            // If the request cannot be completed yet, the SurfaceView holder is resized to the
            // requested width and height and completion waits for a new surface.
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
            // The violation is logged and then rethrown, so the thread running this task gets it
            // as an uncaught exception unless it catches it.
            throw violation;
        }
        case 7: {
            TaskNotifier notifier = (TaskNotifier)target;
            String reason = (String)argument;
            // Case 7 reports the reason to the notifier's callback together with an empty
            // immutable list.
            notifier.callback.onResult(reason, Collections.emptyList());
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
