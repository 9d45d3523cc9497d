package app.light;

import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Comparator;
import java.util.List;

/**
 * Every user-info change reloads the message list, whether or not the changed users appear in it.
 */
public final class RecentUserInfoObserver implements UserInfoObserver {

    public final MessageListFragment owner;

    public RecentUserInfoObserver(MessageListFragment messageListFragment) {
        this.owner = messageListFragment;
    }

    @Override
    public final void onUserInfoChanged(List list) {
        MessageListFragment messageListFragment = this.owner;
        Comparator<RecentContact> comparator = MessageListFragment.comparator;
        messageListFragment.refreshMessages(false);
    }
}
