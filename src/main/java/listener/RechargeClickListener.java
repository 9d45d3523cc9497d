/*
 * Holds the details screen so that a tap can reach its gift popup and start the wallet from it.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.zentanex.social.activity.start.NewDetailsActivity;
import com.zentanex.social.activity.wallet.MymoneyActivity;

/** The gift panel's 充值: closes the panel and opens the wallet. */
public class RechargeClickListener implements View.OnClickListener {
    public final NewDetailsActivity activity;

    public RechargeClickListener(NewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The screen's popup must already be set; it is dismissed first so that no panel is left
        // open on return.
        activity.popup.dismiss();
        activity.startActivity(new Intent(activity, MymoneyActivity.class));
    }
}
