package app.chat.popup;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.m_2;
import androidx.lifecycle.n_2;

import coroutines.CoroutineBuilders;
import app.call.presenter.LifecycleExtensions;

public final class NewMessageObserver implements Observer {
    public final LifecycleOwner lifecycleOwner;
    public final View anchor;
    public final TipState owner;

    public NewMessageObserver(TipState tipState, LifecycleOwner lifecycleOwner, View view) {
        this.owner = tipState;
        this.lifecycleOwner = lifecycleOwner;
        this.anchor = view;
    }

    @Override
    public final void onChanged(Object p0) {
        MessageTip tip = (MessageTip) p0;
        long now = System.currentTimeMillis();
        Long lastShown = this.owner.lastShownAt.get(tip.account);
        // At most one tip per account every five minutes.
        if (now - (lastShown == null ? now : lastShown.longValue()) > 300000L) {
            // Time is recorded when the tip is queued, not when it is displayed.
            this.owner.lastShownAt.put(tip.account, now);
            this.owner.pendingTips.add(tip);
            // Only one display coroutine runs at a time; while displayJob is set, new tips just
            // wait in pendingTips for it.
            if (this.owner.displayJob == null) {
                n_2 scope = LifecycleExtensions.getLifecycleScope(this.lifecycleOwner);
                TipDisplayBlock block = new TipDisplayBlock(this.owner, this.anchor, null);
                // The job is tied to the owner's lifecycle scope, so it stops with that owner.
                this.owner.displayJob = CoroutineBuilders.launch(scope, null, null, new m_2(scope, block, null), 3, null);
            }
        }
    }
}
