package app.light;

import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Comparator;
import java.util.Set;

/**
 * Ignores which accounts changed. Each notification redraws the whole list without reloading it.
 */
public final class OnlineStateObserver implements OnlineStateChangeObserver {

    public final MessageListFragment owner;

    public OnlineStateObserver(MessageListFragment messageListFragment) {
        this.owner = messageListFragment;
    }

    @Override
    public final void onlineStateChange(Set set) {
        MessageListFragment messageListFragment = this.owner;
        Comparator<RecentContact> comparator = MessageListFragment.comparator;
        messageListFragment.notifyDataSetChanged();
    }
}
