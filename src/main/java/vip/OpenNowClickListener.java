package vip;

import android.content.Intent;
import android.view.View;

import com.zentanex.social.activity.vip.VipActivity;

/** The video page's VIP popup's 立即开通: closes the popup and opens the VIP screen. */
public class OpenNowClickListener implements View.OnClickListener {
    public final VideoGridFragment page;

    public OpenNowClickListener(VideoGridFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.popupWindow.dismiss();
        page.startActivity(new Intent(page.getContext(), VipActivity.class));
    }
}
