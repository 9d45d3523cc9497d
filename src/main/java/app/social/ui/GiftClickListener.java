/*
 * Forwards a tap on a gift row to the GiftAdapter's listener, with the position captured at bind
 * time; when no listener is set, the tap does nothing.
 */
package app.social.ui;

import android.view.View;

public class GiftClickListener implements View.OnClickListener {

    public final GiftAdapter host;
    public final int position;

    public GiftClickListener(GiftAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        GiftAdapter.OnGiftSelectedListener listener = host.listener;
        if (listener != null) {
            listener.onGiftSelected(v, position);
        }
    }
}
