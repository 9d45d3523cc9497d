package ui.popup;

import android.view.View;

import app.social.ui.PieceAdapter;

/**
 * Forwards the clicked item position from PieceAdapter to ReadStatusPopup.select.
 */
public class ItemClickRelay implements PieceAdapter.OnPieceClickListener {
    public final ReadStatusPopup target;

    public ItemClickRelay(ReadStatusPopup popupSelector) {
        target = popupSelector;
    }

    @Override
    public void onItemClick(View v, int position) {
        target.select(position);
    }
}
