package listener;

import android.view.View;

import app.social.ui.GiftAdapter;

import com.zentanex.social.activity.start.NewDetailsActivity;

/** A tap on a gift in the gift panel selects it: the screen remembers it and the row lights up. */
public class GiftItemListener implements GiftAdapter.OnGiftSelectedListener {
    public final NewDetailsActivity activity;

    public GiftItemListener(NewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGiftSelected(View view, int position) {
        activity.selectedGiftIndex = position;
        activity.giftAdapter.selectedPosition = position;
        activity.giftAdapter.notifyDataSetChanged();
    }
}
