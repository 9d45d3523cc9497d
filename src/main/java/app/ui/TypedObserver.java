/*
 * One LiveData observer class serves three screens, chosen by the type code given at construction.
 * Both target and value are cast to the types that code expects, so a mismatched pair fails with
 * ClassCastException only when a value arrives.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.fentenex.iris.common.api.data.Shell;
import com.zentanex.social.components.main.MainActivity;
import com.zentanex.social.video.main.square.list.InterestListActivity;
import com.zentanex.social.video.main.user.UserProfileActivity;

import profile.UserFragment;
import square.InterestItem;
import square.SquareFragment;

public final class TypedObserver implements Observer {

    public final Object target;
    public final int type;

    public TypedObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // type selects the target: 0 = main activity tab index, 1 = user fragment shell, other = square fragment item
    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                MainActivity activity = (MainActivity) target;
                // Unboxes an Integer tab index; the pager switch is not animated, and the tab bar
                // is moved to the same index so the two stay in step.
                int tab = (int) value;
                activity.viewPager.setCurrentItem(tab, false);
                activity.tabBar.setCurrentTab(tab);
                break;
            case 1:
                UserFragment userFragment = (UserFragment) target;
                Shell shell = (Shell) value;
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the value arrives.
                Context userContext = userFragment.requireContext();
                UserProfileActivity.start(userContext, shell);
                break;
            default:
                SquareFragment fragment = (SquareFragment) target;
                InterestItem interestItem = (InterestItem) value;
                Context context = fragment.requireContext();
                String title = interestItem.title;
                Intent intent = new Intent(context, InterestListActivity.class);
                // The interest item's title is the only extra the list screen receives, under the
                // key "title".
                intent.putExtra("title", title);
                context.startActivity(intent);
                break;
        }
    }
}
