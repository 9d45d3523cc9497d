package app.fate;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.zentanex.social.bean.GoodLooking;
import com.zentanex.social.components.user.profile.UserProfileActivity;
import com.zentanex.social.video.account.login.LoginActivity;
import com.zentanex.social.components.main.MainActivity;

import app.checks.NullChecks;

/**
 * Handles one of two observed values, chosen by type. The target's class must match that type, or
 * the casts in onChanged throw ClassCastException.
 */
public final class NavigateObserver implements Observer {

    public final int type;

    public final Object target;

    public NavigateObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        // Type 0 expects a FateFragment target and a GoodLooking value. Any other type expects a
        // LoginActivity target, and its value is never read.
        Object obj2 = this.target;
        // type selects which observed value this instance handles
        switch (this.type) {
            case 0:
                FateFragment fateFragment = (FateFragment) obj2;
                GoodLooking goodLooking = (GoodLooking) obj;
                int i = FateFragment.DEFAULT_POSITION;
                NullChecks.checkNotNullParameter(fateFragment, "this$0");
                Context requireContext = fateFragment.requireContext();
                NullChecks.checkNotNullExpressionValue(requireContext, "requireContext()");
                // A null GoodLooking throws here. The user id is passed on as a string.
                UserProfileActivity.Launcher.start(requireContext, String.valueOf(goodLooking.getUser_id()));
                return;
            default:
                LoginActivity loginActivity = (LoginActivity) obj2;
                Boolean bool = (Boolean) obj;
                int i2 = LoginActivity.defaultValue;
                NullChecks.checkNotNullParameter(loginActivity, "this$0");
                // The result is set before finish() so that the calling screen receives it.
                loginActivity.setResult(-1);
                Intent intent = new Intent(loginActivity, MainActivity.class);
                intent.putExtra("showUpdateDialog", false);
                intent.setFlags(603979776);
                loginActivity.startActivity(intent);
                // Finishing after startActivity keeps the login screen from being returned to.
                loginActivity.finish();
                return;
        }
    }
}
