/*
 * Closes the given VipActivity when the view this listener is attached to is clicked.
 */
package app.user.observers;

import android.view.View;

import com.zentanex.social.activity.vip.VipActivity;

public class FinishClickListener implements View.OnClickListener {
    public final VipActivity activity;

    public FinishClickListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
