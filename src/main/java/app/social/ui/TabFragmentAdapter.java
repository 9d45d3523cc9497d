/*
 * Pager adapter that serves fragments with titles. It uses the single-argument
 * FragmentPagerAdapter constructor and an empty destroyItem. The page count comes from titles, so
 * fragments needs at least that many entries, or getItem throws.
 */
package app.social.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;

    public TabFragmentAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        // The one-argument constructor picks BEHAVIOR_SET_USER_VISIBLE_HINT, so off-screen
        // fragments are not held back to the started state the way they are in
        // SimpleFragmentAdapter.
        super(fm);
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

    // Pages are never destroyed.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
