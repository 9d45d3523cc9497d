/*
 * Opens the profile screen of the user bound to a row through UserProfileActivity.Launcher,
 * passing the user id as a string. Taps that DoubleUtils.isFastDoubleClick reports as fast repeats
 * are ignored.
 */
package app.social.ui;

import android.view.View;

import com.luck.picture.lib.tools.DoubleUtils;
import com.zentanex.social.bean.Yonghubean;
import com.zentanex.social.components.user.profile.UserProfileActivity;

public class ProfileClickListener implements View.OnClickListener {

    public final UserAdapter adapter;
    public final Yonghubean.DataBean bean;

    public ProfileClickListener(UserAdapter adapter, Yonghubean.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        UserProfileActivity.Launcher.start(adapter.context, "" + bean.getUser_id());
    }

}
