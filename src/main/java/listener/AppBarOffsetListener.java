package listener;

import android.graphics.Color;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.zentanex.social.activity.start.NewDetailsActivity;

/**
 * On the details screen, once the banner has scrolled out of sight the title bar turns white and
 * shows the user's name; while any of it shows, the bar stays clear.
 */
public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final NewDetailsActivity activity;

    public AppBarOffsetListener(NewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        boolean collapsed = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
        activity.mTitleLayout.setBackgroundColor(collapsed ? Color.WHITE : Color.TRANSPARENT);
        if (activity.mTittle != null) {
            activity.mTittle.setText(collapsed ? activity.nickname : "");
            activity.mTittle.setVisibility(collapsed ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
