/*
 * Forwards a row tap to the ItemListAdapter's current listener, with the Integer position stored
 * in the view's tag; without a listener the tap is ignored.
 */
package app.social.ui;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final ItemListAdapter owner;

    public ItemClickListener(ItemListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ItemListAdapter.OnItemClickListener listener = owner.onItemClickListener;
        if (listener != null) {
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }
}
