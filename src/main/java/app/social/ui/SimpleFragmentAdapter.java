/*
 * Pager adapter over a list of fragments with matching titles. The page count comes from titles,
 * so fragments needs at least as many entries, or getItem throws for the extra positions.
 */
package app.social.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SimpleFragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;

    public SimpleFragmentAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's fragment
        // is resumed and the others stay in the started state.
        super(fm ,1);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }



    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
