/*
 * Supplies four pages and their tab titles to a ViewPager. The page count comes from TITLES, and
 * getItem creates a new fragment for an index. FragmentPagerAdapter keeps the fragments it has
 * created, so getItem runs for a page only when no kept fragment exists for it.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.netease.nim.uikit.business.recent.RecentContactsFragment;

import app.network.AccountManager;
import ui.MessageTabFragment;
import ui.DailyCheckInFragment;
import ui.StartFragment;
import ui.ZongVideoFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public static final String[] TITLES = {"首页", "视频秀", "消息", "我的"};

    public MainPagerAdapter(FragmentManager fm) {
        // only the current page's fragment is resumed
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {

            case 0:
                return new StartFragment();

            case 1:
                return new ZongVideoFragment();

            case 2:
                // The user type is read at the moment this page is created. For example, type "01"
                // contains "1" and gets RecentContactsFragment, while "02" gets
                // MessageTabFragment.
                String curt = AccountManager.getInstance().getUserType();
                // user types containing "1" get the recent chats list
                if (curt.contains("1")){
                    return new RecentContactsFragment();
                }else {
                    return new MessageTabFragment();
                }
            case 3:
                return new DailyCheckInFragment();
        }

        // This is reached only for indexes outside 0–3; getCount is 4, so the pager never asks for
        // one.
        return null;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must be within 0–3, or this throws ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }
}
