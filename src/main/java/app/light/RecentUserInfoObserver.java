/*
 * Reloads the MessageListFragment's recent-message list through refreshMessages(false) whenever
 * user info changes. It ignores which accounts changed and reloads on every call.
 */
package app.light;

import com.netease.nim.uikit.api.model.user.UserInfoObserver;

import java.util.List;

public final class RecentUserInfoObserver implements UserInfoObserver {

    public final MessageListFragment owner;

    public RecentUserInfoObserver(MessageListFragment messageListFragment) {
        this.owner = messageListFragment;
    }

    @Override
    public final void onUserInfoChanged(List accounts) {
        MessageListFragment messageListFragment = this.owner;
        messageListFragment.refreshMessages(false);
    }
}
