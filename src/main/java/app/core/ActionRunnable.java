/*
 * Runs one of several unrelated deferred actions, chosen by kind when the runnable is built. The
 * payload is cast to the type that case expects, so a payload of the wrong type fails with
 * ClassCastException only when run() executes. The actions are: executing a pending operation,
 * running a ContextRunnable on a one-thread pool, passing objects to player, chat-room list and
 * monitor hooks, delivering the floating-window permission result, closing the match screen, and
 * hiding video player controls. Both fields are final and set only by the constructor.
 */
package app.core;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.jzvd.JZMediaAliyun;

import com.aliyun.player.AliPlayer;
import com.netease.nim.demo.chatroom.fragment.ChatRoomListFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nrtc.monitor.CpuMonitorLe;
import com.netease.nrtc.video.gl.SurfaceTextureHelper;
import com.zentanex.social.light.activity.MatchActivity;
import com.zentanex.social.ui.JzvdStdTikTok;
import com.lzf.easyfloat.interfaces.OnPermissionResult;
import app.network.AccountManager;
import kotlin.jvm.internal.Intrinsics;
import com.lzf.easyfloat.permission.PermissionFragment;
import com.lzf.easyfloat.permission.PermissionUtils;
import startup.ContextRunnable;
import utils.ToastUtils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ActionRunnable implements Runnable {
    public final Object payload;
    public final int kind;

    public ActionRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Values above 7, and negative values, all reach the default branch, which expects a
        // JzvdStdTikTok.
        switch (kind) {
            case 0:
                ((PendingOperation)this.payload).execute();
                return;
            case 1:
                Context context = (Context) this.payload;
                // Builds a fresh pool with no core threads, at most one worker and zero
                // keep-alive, so the single worker starts for this task and ends as soon as the
                // queue is idle; ContextRunnable is given kind 0.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()).execute(new ContextRunnable(context, 0));
                return;
            case 2:
                JZMediaAliyun.f((AliPlayer) this.payload);
                return;
            case 3:
                // Handles the return from the permission screen: it reads the grant state, reports
                // it once and then detaches the fragment.
                Fragment fragment = (PermissionFragment) this.payload;
                Intrinsics.checkNotNull(fragment, "");
                Activity activity = fragment.getActivity();
                // With no attached activity nothing happens, and the static listener stays set for
                // a later result.
                if (activity != null) {
                    boolean granted = PermissionUtils.checkPermission(activity);
                    String message = Intrinsics.stringPlus("PermissionFragment onActivityResult: ", granted);
                    Intrinsics.checkNotNull(message, "msg");
                    Intrinsics.checkNotNull(message.toString(), "msg");
                    OnPermissionResult listener = PermissionFragment.onPermissionResult;
                    if (listener != null) {
                        listener.permissionResult(granted);
                    }
                    // Clearing the static listener after the call makes the report one-shot, so a
                    // later result cannot reach the same listener.
                    PermissionFragment.onPermissionResult = null;
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // has saved its state, where a plain commit would throw IllegalStateException.
                    fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    return;
                }
                return;
            case 4:
                ChatRoomListFragment.g((ChatRoomListFragment) this.payload);
                return;
            case 5:
                CpuMonitorLe.a((CpuMonitorLe) this.payload);
                return;
            case 6:
                SurfaceTextureHelper.e((SurfaceTextureHelper) this.payload);
                return;
            case 7:
                MatchActivity match = (MatchActivity) this.payload;
                Intrinsics.checkNotNull(match, "");
                // Without a match, or when matched with the own account, only a toast is shown.
                if (TextUtils.isEmpty(match.userId)) {
                    ToastUtils.show(match, "未匹配到有缘人！", Toast.LENGTH_SHORT);
                    match.finish();
                    return;
                } else if (Intrinsics.areEqual(AccountManager.getInstance().getAccountId(), match.userId)) {
                    ToastUtils.show(match, "未匹配到有缘人！", Toast.LENGTH_SHORT);
                    match.finish();
                    return;
                } else {
                    // Finishing first and then starting the session means the chat screen replaces
                    // the match screen rather than opening on top of it.
                    match.finish();
                    NimUIKit.startP2PSession(match, match.userId, "1");
                    return;
                }
            default:
                JzvdStdTikTok textureView = (JzvdStdTikTok)this.payload;
                // Hides the bottom and top control bars and the start button, and dismisses the
                // clarity popup when one is open.
                textureView.bottomContainer.setVisibility(View.INVISIBLE);
                textureView.topContainer.setVisibility(View.INVISIBLE);
                textureView.startButton.setVisibility(View.INVISIBLE);
                PopupWindow popupWindow = textureView.clarityPopWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // The bottom progress bar is removed from layout in every screen mode except 2,
                // where it keeps its current visibility.
                if (textureView.screen != 2) {
                    textureView.bottomProgressBar.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
