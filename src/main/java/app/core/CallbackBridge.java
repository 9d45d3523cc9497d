package app.core;

import android.graphics.Bitmap;

import com.netease.nrtc.video.ISnapshooter;
import com.netease.nrtc.video.render.EglRenderer;
import com.netease.nrtc.video.render.TextureViewRenderer;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.arch.core.util.Function;
import tasks.TaskRunner;

/**
 * Bridges one target object to several callback interfaces, each method casting target to the type
 * it expects. Only apply() reads kind: 0 returns the target as a CameraXState, and any other value
 * calls refresh() on a TaskRunner and returns null. attachCompleter() does not resolve the
 * completer; it stores it on a ResultHolder while holding the monitor of the holder's owner
 * object.
 */
public final class CallbackBridge implements Function, CallbackToFutureAdapter.Resolver, com.netease.nimlib.push.b.a_2.a_3, EglRenderer.FrameListener
{
    public final Object target;
    public final int kind;

    public CallbackBridge(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer)
    {
        ResultHolder instance=((ResultHolder) target);
        Object obj = instance.owner;

        // The owner's monitor orders this write with any other code that synchronizes on the same
        // owner object.
        synchronized (obj) {
            instance.pendingCompleter = completer;
            return "ProcessingImageReader-close";
        }
    }

    @Override
    public Object apply(Object argument)
    {
        Object result;
        switch (this.kind) {
        case 0:
            // Kind 0 ignores the argument and returns the stored state.
            result=(CameraXState) this.target;
            break;
        default:
            ((TaskRunner) this.target).refresh();
            result = null;
        }

        return result;
    }

    @Override
    public void onFrame(Bitmap bitmap)
    {
        TextureViewRenderer.a((ISnapshooter)target, bitmap);
    }

    @Override
    public void onNetworkEvent(com.netease.nimlib.push.b.b_2.a_2 event)
    {
        com.netease.nimlib.chatroom.d_2.c((com.netease.nimlib.chatroom.d_2)target, event);
    }
}
