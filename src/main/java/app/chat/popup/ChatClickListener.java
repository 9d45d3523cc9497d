/*
 * On click, closes the owner's popup if one is set and opens a one-to-one NIM chat with the
 * message's id, using the anchor view's context.
 */
package app.chat.popup;

import android.view.View;
import android.widget.PopupWindow;

import com.netease.nim.uikit.api.NimUIKit;

public final class ChatClickListener implements View.OnClickListener {
    public final MessageTipState owner;
    public final View anchor;
    public final Msg message;

    public ChatClickListener(MessageTipState owner, View anchor, Msg message) {
        this.owner = owner;
        this.anchor = anchor;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popup = this.owner.getPopup();
        // getPopup may return null, and the chat still opens in that case.
        if (popup != null) {
            popup.dismiss();
        }
        NimUIKit.startP2PSession(this.anchor.getContext(), this.message.getId());
    }
}
