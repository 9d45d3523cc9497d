package service;

/**
 * Has a single method, so a lambda can implement it.
 */
public interface UnreadCountListener {

    /**
     * 未读数改变回调
     *
     * @param unreadCount 未读消息数
     */
    void onUnreadCountChange(int unreadCount);
}
