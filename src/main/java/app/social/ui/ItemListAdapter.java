package app.social.ui;

import android.view.View;

/**
 * Holds the listener that ItemClickListener tells of a tapped row.
 */
public class ItemListAdapter {
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
