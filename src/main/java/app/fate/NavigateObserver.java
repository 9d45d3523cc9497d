/*
 * Turns an observed event into navigation. Type 0 opens the profile of the user in the posted item
 * from a FateFragment; any other type closes a LoginActivity with a success result and brings
 * MainActivity forward. Target and type are captured once, and onChanged casts target by type, so
 * a mismatched pair fails with ClassCastException.
 */
package app.fate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.zentanex.social.bean.GoodLooking;
import com.zentanex.social.components.user.profile.UserProfileActivity;
import com.zentanex.social.video.account.login.LoginActivity;
import com.zentanex.social.components.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateObserver implements Observer {

    public final int type;

    public final Object target;

    public NavigateObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Type 0 expects a FateFragment target and a GoodLooking value. Any other type expects a
        // LoginActivity target, and its value is never read.
        // type selects which observed value this instance handles
        switch (this.type) {
            case 0:
                FateFragment fateFragment = (FateFragment) this.target;
                GoodLooking goodLooking = (GoodLooking) value;
                Intrinsics.checkNotNullParameter(fateFragment, "this$0");
                Context context = fateFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The user id is passed through String.valueOf, so the profile launcher receives
                // its text form.
                UserProfileActivity.Launcher.start(context, String.valueOf(goodLooking.getUser_id()));
                return;
            default:
                LoginActivity loginActivity = (LoginActivity) this.target;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // The result is set before finish so that a caller which started login for a
                // result sees RESULT_OK.
                loginActivity.setResult(Activity.RESULT_OK);
                Intent intent = new Intent(loginActivity, MainActivity.class);
                // The main screen is told not to show its update dialog on this entry.
                intent.putExtra("showUpdateDialog", false);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in the task
                // and drops the activities above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                loginActivity.startActivity(intent);
                loginActivity.finish();
                return;
        }
    }
}
