/*
 * A click listener that closes MainActivity's popup. The activity's popup field must already be
 * set, or the dismiss call throws a NullPointerException.
 */
package app.ui;

import android.view.View;

import com.zentanex.social.components.main.MainActivity;

public class MainPopupClickListener implements View.OnClickListener {
    public final MainActivity activity;


    public MainPopupClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popup.dismiss();
    }
}
