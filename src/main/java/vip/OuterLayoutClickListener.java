package vip;

import android.view.View;

/** A tap around the video page's VIP popup closes it. */
public class OuterLayoutClickListener implements View.OnClickListener {
    public final VideoGridFragment page;

    public OuterLayoutClickListener(VideoGridFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.popupWindow.dismiss();
    }
}
