package click;

import android.app.Activity;
import android.view.View;

import com.donkingliang.imageselector.utils.ImageSelector;

/**
 * Opens the picture picker for one picture; the path comes back to the activity's
 * onActivityResult under request code 101, in the "select_result" list. kind names the screen
 * (4: the real-person verification's avatar).
 */
public final class EditIconClickListener implements View.OnClickListener {
    /** The request code the activity's onActivityResult checks. */
    public static final int REQUEST_CODE = 101;

    public final Activity activity;
    public final int kind;

    public EditIconClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        ImageSelector.builder()
                .useCamera(false)
                .setSingle(true)
                .start(activity, REQUEST_CODE);
    }
}
