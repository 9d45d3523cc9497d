/*
 * Wraps one target object and implements several unrelated callback interfaces, each method
 * casting target to the type it needs and forwarding to it. The real logic is in
 * attachCompleter(), which releases every registered camera and resolves the completer once the
 * registry's deinit future finishes. Any method other than the one that matches the target's
 * actual type fails with ClassCastException.
 */
package app.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.netease.nim.demo.main.activity.SettingsActivity;
import com.netease.nimlib.sdk.avchat.AVChatNetDetectCallback;
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.zentanex.social.utils.ModifyTabLayout;

import ui.StartFragment;

import cameraimpl.CameraHandle;
import cameraimpl.CameraRegistry;
import cameraimpl.DeinitResolver;
import cameraimpl.ReleaseListener;
import executors.ExecutorProvider;

public final class CallbackAdapter implements CallbackToFutureAdapter.Resolver, AVChatNetDetectCallback,
        com.netease.nimlib.q.e_2.a_2, ModifyTabLayout.OnTabListener
{
    public final Object target;

    public CallbackAdapter(Object target)
    {
        this.target = target;
    }

    public long timeUsToTargetTime(long timeUs)
    {
        // Turns a time in microseconds into a sample number using the stream metadata held as
        // target.
        return ((FlacStreamMetadata) target).getSampleNumber(timeUs);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer)
    {
        CameraXState instance = (CameraXState) target;
        CameraRegistry registry = instance.cameraRepository;
        ListenableFuture future;
        // The registry's cameras, releasingCameras and deinitFuture are read and changed only
        // under registry.lock, so concurrent shutdowns see one deinit future.
        synchronized (registry.lock) {
            if (registry.cameras.isEmpty()) {
                // With no cameras there is nothing to release; a stored deinit future is reused,
                // otherwise an already-completed future is used so the completer is still
                // resolved.
                future = registry.deinitFuture;
                if (future == null) {
                    future = Futures.immediateFuture(null);
                }
            } else {
                future = registry.deinitFuture;
                if (future == null) {
                    // The deinit future is created once and stored, so a second shutdown during
                    // release waits on the same future.
                    future = CallbackToFutureAdapter.getFuture(new DeinitResolver(registry));
                    registry.deinitFuture = future;
                }
                // Cameras are moved to releasingCameras before release starts, and a
                // ReleaseListener for the registry and that camera is attached to each camera's
                // release future on the callback executor.
                registry.releasingCameras.addAll(registry.cameras.values());
                for (CameraHandle camera : registry.cameras.values()) {
                    camera.release().addListener(new ReleaseListener(registry, camera, 0), ExecutorProvider.callbackExecutor());
                }
                // After the map is cleared inside the lock, a later call finds the registry empty
                // and reuses the stored deinit future.
                registry.cameras.clear();
            }
        }
        // When the chosen future completes, EventRunnable kind 0 runs with the state and the
        // completer; the returned string only labels the future for debugging.
        future.addListener(new EventRunnable(instance, completer, 0), ExecutorProvider.callbackExecutor());
        return "CameraX shutdownInternal";
    }

    @Override
    public Object transform(Object argument)
    {
        return com.netease.nimlib.c.b.h.c_2.d((com.netease.nimlib.c.b.h.c_2) target, (MsgDeleteSelfOption) argument);
    }

    @Override
    public void onDetectResult(String type, int quality, int averageRTT, int packetDownLossRate, int packetUpLossRate, int upBandwidth, int downBandwidth, String ip)
    {
        // Passes every network detection result field unchanged to a static method of the settings
        // activity.
        SettingsActivity.s((SettingsActivity)target, type, quality, averageRTT, packetDownLossRate, packetUpLossRate, upBandwidth, downBandwidth, ip);
    }

    @Override
    public void onTabSelected(int position)
    {
        ((StartFragment) target).updateStatusBar(position);
    }
}
