/*
 * Adapts one target object to several callback interfaces, and only attachCompleter() reads kind.
 * Kind 0 ties a completer to the static CameraX shutdown future. Any other kind links a completer
 * to the ListenableFuture held as target through FutureHelpers.propagate with IDENTITY.
 * createAdaptiveTrackSelection ignores target, the texture listener forwards to it, and the
 * remaining listener methods are empty.
 */
package app.core;

import android.view.View;

import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.common.util.concurrent.ListenableFuture;
import com.luck.picture.lib.adapter.PictureWeChatPreviewGalleryAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nrtc.video.gl.SurfaceTextureHelper;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import executors.ExecutorProvider;
import futures.FutureHelpers;

import java.util.List;

public final class ListenerAdapter implements
        CallbackToFutureAdapter.Resolver,
        RequirementsWatcher.Listener,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        PictureWeChatPreviewGalleryAdapter.OnItemClickListener,
        SurfaceTextureHelper.OnTextureFrameAvailableListener
{
    /**
     * Read only by attachCompleter(): 0 selects the CameraX shutdown path, and any other value
     * selects the wrapped-future path.
     */
    public final int kind;
    public final Object target;

    public ListenerAdapter(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer)
    {
        Object result;
        switch (kind) {
        case 0: {
            CameraXState instance = (CameraXState) target;
            Object lock = CameraXState.instanceLock;
            // The static instance lock is held while the listener is registered on the static
            // shutdown future.
            synchronized (lock) {
                // Once the shutdown future finishes, ImageCaptureRunnable kind 0 runs on the callback
                // executor with this completer.
                CameraXState.shutdownFuture.addListener(new ImageCaptureRunnable(instance, completer, 0),
                        ExecutorProvider.callbackExecutor());
                result = "CameraX shutdown";
                break;
            }
        }
        default: {
            ListenableFuture instance = (ListenableFuture) target;
            // The callback executor runs the propagation with IDENTITY as the transform, so the
            // source's value passes through unchanged.
            FutureHelpers.propagate(false, instance, FutureHelpers.IDENTITY, completer, ExecutorProvider.callbackExecutor());
            result = "nonCancellationPropagating[" + instance + "]";
            break;
        }

        }
        return result;
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition trackSelectionDefinition)
    {
        // Builds a random track selection from the definition's group, tracks and type, with a
        // fresh Random each call rather than a shared seeded one.
        return new RandomTrackSelection(trackSelectionDefinition.group, trackSelectionDefinition.tracks, trackSelectionDefinition.type, new java.util.Random());
    }

    /**
     * Empty, so the data list, code and more-data flag are discarded.
     */
    public void onComplete(List data, int code, boolean hasMore)
    {
    }

    @Override
    public void onItemClick(int position, LocalMedia media, View view)
    {
    }

    @Override
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements)
    {
    }

    @Override
    public void onTextureFrameAvailable(final int texId, float[] transformMatrix, long timestampNs)
    {
        // Passes the texture id, transform matrix and timestamp unchanged to a static method of
        // the target's class.
        com.netease.nrtc.video.b.a.a.b_2.f((com.netease.nrtc.video.b.a.a.b_2)target, texId, transformMatrix, timestampNs);
    }
}
