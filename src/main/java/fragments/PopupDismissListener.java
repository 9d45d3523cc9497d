package fragments;

import android.view.View;

/** A tap around the album's VIP popup closes it. */
public class PopupDismissListener implements View.OnClickListener {
    public final AlbumFragment fragment;

    public PopupDismissListener(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
    }
}
