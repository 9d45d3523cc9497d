/*
 * Reacts to each new message tip from LiveData. Tips are throttled per id through
 * MessageTipState's lastShownTimes, queued in pendingTips, and shown by a single TipDisplayJob
 * launched in the lifecycle scope.
 */
package app.chat.popup;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NewMessageObserver implements Observer {
    public final LifecycleOwner lifecycleOwner;
    public final View anchor;
    public final MessageTipState owner;

    public NewMessageObserver(MessageTipState tipState, LifecycleOwner lifecycleOwner, View view) {
        this.owner = tipState;
        this.lifecycleOwner = lifecycleOwner;
        this.anchor = view;
    }

    @Override
    public final void onChanged(Object value) {
        Msg tip = (Msg) value;
        long now = System.currentTimeMillis();
        // A missing entry counts as 0, so the first tip from an id always passes. For example, a
        // tip shown at 1,000,000 ms and a new one at 1,200,000 ms give 200,000, which is not above
        // 300,000. That tip is dropped without updating the stored time.
        Long lastShown = this.owner.getLastShownTimes().get(tip.getId());
        // At most one tip per account every five minutes.
        if (now - (lastShown == null ? 0L : lastShown.longValue()) > 300000L) {
            this.owner.getLastShownTimes().put(tip.getId(), now);
            this.owner.getPendingTips().add(tip);
            // Only one display coroutine runs at a time; while job is set, new tips just
            // wait in pendingTips for it.
            if (this.owner.getJob() == null) {
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner);
                Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> block = (s, c) -> new TipDisplayJob(this.owner, this.anchor).run(c);
                // launchWhenStarted runs the block only while the owner is at least STARTED.
                // Storing the Job in the owner makes later tips queue instead of launching a
                // second job.
                this.owner.setJob(scope.launchWhenStarted(block));
            }
        }
    }
}
