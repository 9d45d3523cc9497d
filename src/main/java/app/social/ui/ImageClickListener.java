/*
 * Handles a tap on an album image. While the account's lock state contains "1", it builds a
 * full-screen popup on the owning AlbumFragment. The view, button, outer layout and window are
 * stored in that fragment's fields, so PopupDismissListener and VipOpenListener can reach them.
 * Otherwise it opens ImageActivity with the tapped image's URL. Nothing happens until the
 * adapter's listener is set.
 */
package app.social.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.momovvlove.mm.R;
import com.zentanex.social.activity.ImageActivity;

import app.network.AccountManager;

import fragments.AlbumFragment;
import fragments.PopupDismissListener;
import fragments.VipOpenListener;

public class ImageClickListener implements View.OnClickListener {

    public final ImageAdapter owner;

    public ImageClickListener(ImageAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ImageAdapter.OnImageClickListener listener = owner.listener;
        if (listener != null) {
            // The tag is the Integer position that ImageAdapter stored while binding. It indexes
            // the fragment's own images list, so that list and the adapter's list need the same
            // order.
            int position = (Integer) v.getTag();
            AlbumFragment.ImageClickHandler handler = (AlbumFragment.ImageClickHandler) listener;

            if (AccountManager.getInstance().getLockState().contains("1")) {
                AlbumFragment outer = handler.outer;
                outer.popupView = LayoutInflater.from(outer.getContext()).inflate(R.layout.kai_vip_item, null);
                outer.kaiButton = (TextView) outer.popupView.findViewById(R.id.mKai_liji);
                outer.outsideLayout = (RelativeLayout) outer.popupView.findViewById(R.id.mKai_wai);
                // The popup covers the screen.
                (outer.popupWindow = new PopupWindow(outer.popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false)).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
                // With outside touches off, a tap closes the popup through the
                // PopupDismissListener on the full-screen outer layout.
                outer.popupWindow.setOutsideTouchable(false);
                outer.popupWindow.setTouchable(true);
                outer.popupWindow.setFocusable(true);
                outer.outsideLayout.setOnClickListener(new PopupDismissListener(outer));
                outer.kaiButton.setOnClickListener(new VipOpenListener(outer));

                handler.outer.popupWindow.showAtLocation(
                        (View) handler.outer.popupView.findViewById(R.id.mKai_wai),
                        Gravity.CENTER, 0, 0);
            } else {
                Intent intent = new Intent(handler.outer.getContext(), ImageActivity.class);
                intent.putExtra("image", handler.outer.images.get(position));
                handler.outer.startActivity(intent);
            }
        }
    }

}
