package app.light;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import message.MessageFragment;

/** The light flavour's four home pages, in the order of the bottom bar's tabs. */
public class HomePagerAdapter extends FragmentPagerAdapter {

    public static final String[] titles = {"首页", "广场", "消息", "我的"};

    public HomePagerAdapter(FragmentManager fm) {
        // only the current page's fragment is resumed
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new LightHomeFragment();
            case 1:
                return new SquareFragment();
            case 2:
                return new MessageFragment();
            default:
                return new MineFragment();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
