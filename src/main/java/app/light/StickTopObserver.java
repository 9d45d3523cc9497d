/*
 * Handles NIM stick-top session events. Each event's session info is recorded in StickTopCache
 * with false as the second argument, and the owning MessageListFragment is then told to reload.
 * The event must be a StickTopSessionInfo, or the cast throws.
 */
package app.light;

import com.netease.nim.uikit.impl.cache.StickTopCache;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;

import java.io.Serializable;
import java.util.Objects;

public final class StickTopObserver implements Observer, Serializable {

    public final MessageListFragment owner;

    public StickTopObserver(MessageListFragment messageListFragment) {
        this.owner = messageListFragment;
    }

    @Override
    public final void onEvent(Object event) {
        MessageListFragment messageListFragment = this.owner;
        StickTopSessionInfo stickTopSessionInfo = (StickTopSessionInfo) event;
        // Throws NullPointerException if the observer was built without an owner, before the cache
        // is touched.
        Objects.requireNonNull(messageListFragment);
        // The cache is updated before the refresh, so the reload reads the new stick-top state.
        StickTopCache.recordStickTop(stickTopSessionInfo, false);
        messageListFragment.refreshMessages(false);
    }
}
