/*
 * Builds a screen with two swipeable tabs, recent contacts first and a user list second, under a
 * styled tab strip. onCreateView inflates the layout and sizes the strip in pixels through dpToPx.
 * It then fills two lists, one of pages and one of titles, passes both to a TabFragmentAdapter and
 * binds the tabs to the pager. Whenever insets are applied, the root view is padded at the top by
 * the system bar height.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.social.ui.TabFragmentAdapter;

import com.momovvlove.mm.R;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.zentanex.social.utils.ModifyTabLayout;

import userlist.UserListFragment;

import java.util.ArrayList;

public class MessageTabFragment extends Fragment {

    public ModifyTabLayout tabLayout;
    public ViewPager viewPager;
    public View rootView;
    public ArrayList<Fragment> fragments;
    public ArrayList<String> tabTitles;

    /**
     * Adds 0.5 before the int cast truncates, so the result rounds to the nearest pixel: 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28.
     */
    public int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_atttofans, container, false);
        tabLayout = rootView.findViewById(R.id.mAtt_tablayout);
        tabLayout.setViewHeight(dpToPx(35f));
        tabLayout.setBottomLineWidth(dpToPx(10f));
        tabLayout.setBottomLineHeight(dpToPx(3f));
        tabLayout.setBottomLineHeightBgResId(R.color.color_EF709D);
        tabLayout.setItemInnerPaddingLeft(dpToPx(6f));
        tabLayout.setItemInnerPaddingRight(dpToPx(6f));
        tabLayout.setmTextColorSelect(ContextCompat.getColor(getContext(),R.color.color_14805E));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(getContext(),R.color.color_666666));
        tabLayout.setTextSize(16f);
        viewPager = rootView.findViewById(R.id.mAtt_viewpager);
        // The two lists are rebuilt on each view creation and filled in matching order, one title
        // per page.
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        fragments.add(new RecentContactsFragment());
        fragments.add(new UserListFragment());
        tabTitles.add("消息");
        tabTitles.add("用户");

        // The child fragment manager makes the tab pages belong to this fragment, not to its
        // activity.
        viewPager.setAdapter(new TabFragmentAdapter(getChildFragmentManager(), getContext(), fragments, tabTitles));
        tabLayout.setupWithViewPager(viewPager);
        // Offset the root view's top by the system bar insets
        OnApplyWindowInsetsListener callback = new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // Left, right and bottom padding are set to zero, which replaces any padding from
                // the layout.
                v.setPadding(0,
                        insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
                        0,0);
                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            }
        };
        ViewCompat.setOnApplyWindowInsetsListener(rootView,callback);
        return rootView;
    }
}
