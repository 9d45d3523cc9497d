/*
 * Shows a two-tab video screen. onCreateView inflates the layout, styles the tab strip, attaches a
 * TopInsetListener and fills titles. onResume then builds the two VideoShowFragment pages and
 * their adapter, once per view, guarded by loaded. Because onResume uses viewPager, tabLayout and
 * titles, it depends on onCreateView having run first for the current view.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.social.ui.SimpleFragmentAdapter;

import com.momovvlove.mm.R;
import com.zentanex.social.utils.ModifyTabLayout;

import java.util.ArrayList;

import videoshow.VideoShowFragment;

public class ZongVideoFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    /**
     * Reset with each new view, so the adapter block in onResume runs once per view.
     */
    public boolean loaded = false;
    public ViewPager viewPager;
    public ModifyTabLayout tabLayout;
    public ArrayList<Fragment> fragments;
    public ArrayList<String> titles;

    /**
     * Rounds to the nearest pixel: 10dp at density 2.625 gives 26.25 + 0.5 = 26.75, which
     * truncates to 26.
     */
    public int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // The switch has no cases, so any click routed here is a no-op.
        switch (v.getId()) {
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_zong_video, container, false);
        // A freshly inflated ViewPager has no adapter, so the flag must be cleared here for the
        // next onResume to supply one.
        loaded = false;

        tabLayout = rootView.findViewById(R.id.mZong_tab);
        tabLayout.setViewHeight(dpToPx(35));
        tabLayout.setBottomLineWidth(dpToPx(10));
        tabLayout.setBottomLineHeight(dpToPx(3));
        tabLayout.setBottomLineHeightBgResId(R.color.color_EF709D);
        tabLayout.setItemInnerPaddingLeft(dpToPx(6));
        tabLayout.setItemInnerPaddingRight(dpToPx(6));
        // Selected and unselected text are both white, so text colour does not mark the selected
        // tab.
        tabLayout.setmTextColorSelect(ContextCompat.getColor(getContext(), R.color.white));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(getContext(), R.color.white));
        tabLayout.setTextSize(16.0F);
        // This moves the tab strip below the status bar by setting its top margin, which requires
        // the tab strip's parent to use RelativeLayout parameters.
        ViewCompat.setOnApplyWindowInsetsListener(tabLayout, new TopInsetListener(this));
        viewPager = rootView.findViewById(R.id.mZong_viewpager);

        // Titles pair by index with the fragments added in onResume: index 0 with
        // VideoShowFragment(0), index 1 with VideoShowFragment(1).
        titles = new ArrayList<>();
        titles.add("在线");
        titles.add("推荐");
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Builds the pages and the adapter only on the view's first resume. viewPager and titles must
        // already be set by onCreateView.
        if (!this.loaded) {
            this.loaded = true;
            fragments = new ArrayList<>();
            fragments.add(new VideoShowFragment(0));
            fragments.add(new VideoShowFragment(1));
            // Using the child fragment manager scopes the two pages to this fragment.
            SimpleFragmentAdapter adapter = new SimpleFragmentAdapter(getChildFragmentManager(), getContext(), fragments, titles);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
        }
    }
}
