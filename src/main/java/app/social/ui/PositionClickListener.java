/*
 * Passes a tap on a PieceAdapter card to that adapter's listener, with the position kept at bind
 * time. Nothing happens while the listener is null.
 */
package app.social.ui;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {

    public final int position;
    public final PieceAdapter adapter;

    public PositionClickListener(PieceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.listener!=null){
            adapter.listener.onItemClick(v, position);
        }
    }
}
