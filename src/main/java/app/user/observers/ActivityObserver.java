/*
 * Routes each LiveData value to one of three activities chosen by kind. VipActivity and
 * SetupProfileActivity get a loading flag. A UserProfileActivity instead treats the value as a
 * list of photo strings and rebuilds its photo strip from it.
 */
package app.user.observers;

import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.profile.databinding.ItemPhotoBinding;

import com.fentenex.iris.common.components.BaseActivity;
import com.momovvlove.mm.R;
import com.zentanex.social.activity.vip.VipActivity;
import com.zentanex.social.components.profile.setup.SetupProfileActivity;
import com.zentanex.social.video.main.user.UserProfileActivity;

import java.util.List;
import common.UiHelpers;

public final class ActivityObserver implements Observer {
    public final int kind;
    public final Object target;

    /**
     * The target is kept as an Object and cast by kind in onChanged. A kind that does not match
     * the activity's real type throws ClassCastException there.
     */
    public ActivityObserver(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kinds 0 and 1 pass the flag on to the activity; any other kind renders the photo list.
    @Override
    public final void onChanged(Object value) {
        BaseActivity activity;
        switch (this.kind) {
            case 0: {
                activity = (VipActivity) this.target;
                break;
            }
            case 1: {
                activity = (SetupProfileActivity) this.target;
                break;
            }
            default: {
                UserProfileActivity profileActivity = (UserProfileActivity) this.target;
                List<String> photos = (List<String>) value;
                // Clearing first makes each emission a full replacement, and an empty list leaves
                // the strip empty.
                profileActivity.binding.photoLayout.photoContainer.removeAllViews();
                for (String photo : photos) {
                    // The item is inflated with no parent, so its 100 by 140 dp size and 8 dp
                    // start margin are set through the params passed to addView.
                    ItemPhotoBinding item = DataBindingUtil.inflate(profileActivity.getLayoutInflater(),
                            R.layout.item_photo, null, false);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiHelpers.dp(100),
                            UiHelpers.dp(140));
                    params.setMarginStart(UiHelpers.dp(8));
                    item.setPhoto(photo);
                    profileActivity.binding.photoLayout.photoContainer.addView(item.getRoot(), params);
                }
                return;
            }
        }
        // value is cast to Boolean here, so for these kinds the LiveData must carry a Boolean.
        activity.setLoading((Boolean) value);
    }
}
