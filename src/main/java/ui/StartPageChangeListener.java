/*
 * On each page selection, the listener records the new page in the fragment's lastPosition. When
 * page 2 is chosen while AccountManager reports member type "1", it first shows a recharge popup
 * whose callback returns the pager to the page selected before.
 */
package ui;

import androidx.viewpager.widget.ViewPager;

import app.dialog.RechargeDialogs;
import app.network.AccountManager;

import java.util.Objects;

public class StartPageChangeListener implements ViewPager.OnPageChangeListener {
    public final StartFragment fragment;

    public StartPageChangeListener(StartFragment startFragment) {
        fragment = startFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {
        // This reads the previous page before it is overwritten below. That value is what the
        // popup callback goes back to.
        final int prevPosition = fragment.lastPosition;
        if (pos == 2 && Objects.equals(AccountManager.getInstance().getMemberType(), "1")) {
            RechargeDialogs.INSTANCE.showPopup(fragment.requireActivity(), "高颜值专区", "开通会员即可解锁高颜值专区", new TabSwitchConsumer(this, prevPosition), true);
        }
        fragment.lastPosition = pos;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
