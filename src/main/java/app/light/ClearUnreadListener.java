/*
 * On click, clears the unread counters of all sessions through the NIM message service. It holds
 * no state, so the shared INSTANCE can serve any number of views.
 */
package app.light;

import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;


public final class ClearUnreadListener implements View.OnClickListener {

    public static final ClearUnreadListener INSTANCE = new ClearUnreadListener();

    @Override
    public final void onClick(View view) {
        NIMClient.getService(MsgService.class).clearAllUnreadCount();
    }
}
