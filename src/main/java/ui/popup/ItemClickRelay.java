package ui.popup;

import android.view.View;

import app.social.ui.PieceAdapter;

/**
 * Forwards the clicked item position from PieceAdapter to RechargePopup.select.
 */
public class ItemClickRelay implements PieceAdapter.OnPieceClickListener {
    public final RechargePopup target;

    public ItemClickRelay(RechargePopup popupSelector) {
        target = popupSelector;
    }

    @Override
    public void onItemClick(View v, int position) {
        target.select(position);
    }
}
