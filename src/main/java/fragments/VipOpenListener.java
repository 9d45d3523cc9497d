package fragments;

import android.content.Intent;
import android.view.View;

import com.zentanex.social.activity.vip.VipActivity;

/** The album's VIP popup's 立即开通: closes the popup and opens the VIP screen. */
public class VipOpenListener implements View.OnClickListener {
    public final AlbumFragment fragment;

    public VipOpenListener(AlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
        fragment.startActivity(new Intent(fragment.getContext(), VipActivity.class));
    }
}
