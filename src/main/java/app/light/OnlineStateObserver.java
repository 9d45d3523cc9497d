/*
 * Redraws a MessageListFragment's whole list whenever the NIM UI kit reports an online-state
 * change. It ignores which accounts changed and calls notifyDataSetChanged on the owner each time.
 */
package app.light;

import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;

import java.util.Set;

public final class OnlineStateObserver implements OnlineStateChangeObserver {

    public final MessageListFragment owner;

    public OnlineStateObserver(MessageListFragment messageListFragment) {
        this.owner = messageListFragment;
    }

    @Override
    public final void onlineStateChange(Set accounts) {
        MessageListFragment messageListFragment = this.owner;
        messageListFragment.notifyDataSetChanged();
    }
}
