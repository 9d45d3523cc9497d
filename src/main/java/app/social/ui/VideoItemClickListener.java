/*
 * Handles taps on video cover rows. Nothing happens until the adapter has a listener. Then it
 * reads the row position from the view tag and branches on the VIP status. A status containing "1"
 * builds and shows a full-screen popup stored on the grid fragment. Any other status starts
 * VideoActivity with the URL at that position in the fragment's videoList. The popup's view and
 * window are stored on the fragment's fields again on each such tap.
 */
package app.social.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.momovvlove.mm.R;
import com.zentanex.social.activity.VideoActivity;

import app.network.AccountManager;
import vip.OpenNowClickListener;
import vip.OuterLayoutClickListener;
import vip.VideoGridFragment;

public class VideoItemClickListener implements View.OnClickListener {

    public final VideoCoverAdapter adapter;

    public VideoItemClickListener(VideoCoverAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        VideoCoverAdapter.OnCoverClickListener listener = adapter.listener;
        if (listener != null) {
            // The tag is set by VideoCoverAdapter at bind time. Unboxing throws if the tag is
            // missing.
            int position  = (int) v.getTag();
            // The cover listener must be a VideoGridFragment.CoverClickHandler, or this cast throws.
            VideoGridFragment.CoverClickHandler handler = (VideoGridFragment.CoverClickHandler) listener;
            if (AccountManager.getInstance().getVipStatus().contains("1")) {
                // Shows the kai_vip_item popup instead of opening the video
                VideoGridFragment dialog = handler.outer;
                // Inflated with a null parent, so the layout's root params are not applied. The
                // PopupWindow size given below decides the size instead.
                dialog.popupView = LayoutInflater.from(dialog.getContext()).inflate(R.layout.kai_vip_item, null);
                dialog.openNowText = (TextView) dialog.popupView.findViewById(R.id.mKai_liji);
                dialog.outerLayout = (RelativeLayout) dialog.popupView.findViewById(R.id.mKai_wai);
                // The popup fills the screen, on a transparent background.
                dialog.popupWindow = new PopupWindow(dialog.popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
                dialog.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Touches outside the popup do not dismiss it, and focusable lets it receive key
                // events such as back.
                dialog.popupWindow.setOutsideTouchable(false);
                dialog.popupWindow.setTouchable(true);
                dialog.popupWindow.setFocusable(true);
                dialog.outerLayout.setOnClickListener(new OuterLayoutClickListener(dialog));
                dialog.openNowText.setOnClickListener(new OpenNowClickListener(dialog));
                dialog.popupWindow.showAtLocation((View) dialog.popupView.findViewById(R.id.mKai_wai), Gravity.CENTER, 0, 0);
            } else {
                Intent intent = new Intent(handler.outer.getContext(), VideoActivity.class);
                // position indexes videoList, so videoList must line up row for row with the
                // adapter's covers list.
                intent.putExtra("video", handler.outer.videoList.get(position).getUrl());
                handler.outer.startActivity(intent);
            }
        }
    }
}
