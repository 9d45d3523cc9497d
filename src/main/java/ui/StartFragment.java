/*
 * Hosts the start screen: a search icon, a tab strip and a ViewPager of three child fragments
 * whose titles come from a list kept in the same order. onCreateView builds the pages and wires
 * the pager to the tab strip and to a StartPageChangeListener, which reads and updates
 * lastPosition and may send the pager back to the previous page through a TabSwitchConsumer. The
 * fragment registers with EventBus when its view is created and unregisters in onDetach. onResume
 * restyles the activity's shared ImmersionBar for whichever tab is selected.
 */
package ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.social.ui.TabFragmentAdapter;

import com.momovvlove.mm.R;
import com.zentanex.social.activity.start.SousuoActivity;
import com.zentanex.social.base.BaseActivity;
import com.zentanex.social.utils.ModifyTabLayout;

import app.core.CallbackAdapter;
import app.fate.FateFragment;
import com.gyf.immersionbar.ImmersionBar;
import withdrawal.WithdrawalFragment;
import nearby.NearbyFragment;

import java.util.ArrayList;

import common.BusEvent;
import common.DisplayUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartFragment extends Fragment implements View.OnClickListener {
    /**
     * Evaluated once when the class is initialised, so the stored pixel value stays fixed for the
     * life of the process.
     */
    public static final int TAB_HEIGHT = DisplayUtils.dp(35);
    public View rootView;
    public ModifyTabLayout tabLayout;
    public ViewPager viewPager;
    public ArrayList<Fragment> fragments;
    public ArrayList<String> titles;
    /**
     * Index of the most recently selected page; StartPageChangeListener reads it as the previous
     * page before overwriting it. It starts at 0, which matches the pager's first page.
     */
    public int lastPosition = 0;


    /**
     * Delivered on the main thread; only code 10099 is handled, and it is answered by posting a
     * new BusEvent with code 10098. Every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BusEvent data) {
        switch (data.code) {
            case 10099:
                EventBus.getDefault().post(new BusEvent(10098, null, new Object()));
                break;
            default:
                break;
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating: 3dp at
     * density 1.5 gives 4.5 + 0.5 = 5.0, so the result is 5.
     */
    public int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    // Restyles the status bar for the selected tab.
    public final void updateStatusBar(int position) {
        // The cast throws if the host activity is not a BaseActivity, and requireActivity throws
        // if the fragment is detached.
        ImmersionBar immersionBar = ((BaseActivity) requireActivity()).immersionBar;
        // Resetting first keeps settings applied for the previous tab from carrying over.
        immersionBar.reset();
        immersionBar.navigationBarColor(R.color.white);
        // Page 1 holds WithdrawalFragment (see the order in onCreateView), so reordering the pages
        // changes which tab gets the transparent bar.
        if (position == 1) {
            immersionBar.transparentStatusBar();
            immersionBar.statusBarDarkFont(false);
        } else {
            immersionBar.statusBarColor(R.color.white);
            immersionBar.statusBarDarkFont(true);
        }
        immersionBar.init();
    }

    @Override
    public void onClick(View v) {
        // Only the search icon starts an activity; clicks on any other view, including the
        // ViewPager, do nothing.
        if (v.getId() == R.id.mStart_sousuo) {
            startActivity(new Intent(getContext(), SousuoActivity.class));
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_start2, container, false);
        // The view can be recreated while the fragment stays attached, so registration is guarded:
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ImageView searchIcon = rootView.findViewById(R.id.mStart_sousuo);
        searchIcon.setOnClickListener(this);
        tabLayout = rootView.findViewById(R.id.mStart_tablayout);
        tabLayout.setBottomLineWidth(dpToPx(20));
        tabLayout.setBottomLineHeight(dpToPx(4));
        tabLayout.setBottomLineHeightBgResId(R.drawable.round_rectangle_gradient_f769b8_fc6573_radius4);
        tabLayout.setItemInnerPaddingLeft(dpToPx(14));
        tabLayout.setItemInnerPaddingRight(dpToPx(14));
        tabLayout.setmTextColorSelect(ContextCompat.getColor(getContext(), R.color.color_14805E));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(getContext(), R.color.color_666666));
        tabLayout.setTextSizeSelect(18);
        tabLayout.setTextSizeUnSelect(16);
        viewPager = rootView.findViewById(R.id.mStart_viewpager);
        viewPager.setOnClickListener(this);
        // fragments and titles pair by index. Index 1 is checked in updateStatusBar and index 2 in
        // StartPageChangeListener, so both depend on this order.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragments.add(new NearbyFragment());
        titles.add("附近");
        fragments.add(new WithdrawalFragment());
        titles.add("漂流瓶");
        fragments.add(new FateFragment());
        titles.add("高颜值");
        // The child fragment manager scopes the pages to this fragment rather than to the
        // activity.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), getContext(), fragments, titles);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new StartPageChangeListener(this));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabLayoutItemSelectListener(new CallbackAdapter(this));
        View view = rootView.findViewById(R.id.ll_tab_container);
        OnApplyWindowInsetsListener listener =
                new OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat compatInsets) {
                        Insets systemInsets = compatInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                        // Only the top system-bar inset is applied, as padding, and any other
                        // padding on the container is set to 0. The insets are returned
                        // unconsumed, so other views still receive them.
                        v.setPadding(0, systemInsets.top, 0, 0);
                        return compatInsets;
                    }
                };
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // This pairs with the registration in onCreateView, so events keep arriving while the view
        // is destroyed and the fragment is still attached.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before any view was created, because tabLayout is only
        // assigned in onCreateView.
        if (tabLayout != null) {
            updateStatusBar(tabLayout.getSelectedTabPosition());
        }
    }
}
