package listener;

import android.view.View;

import com.zentanex.social.activity.start.NewDetailsActivity;

/** A tap on the gift panel's backdrop, outside the panel, closes the panel. */
public class GiftOtherClickListener implements View.OnClickListener {
    public final NewDetailsActivity activity;

    public GiftOtherClickListener(NewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popup.dismiss();
    }
}
