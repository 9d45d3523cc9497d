/*
 * A callback for the recharge popup: whatever Boolean it receives, it sets the StartFragment's
 * pager back to the stored page index.
 */
package ui;

import androidx.core.util.Consumer;

public class TabSwitchConsumer implements Consumer<Boolean> {
    public final int position;
    public final StartPageChangeListener pageListener;

    public TabSwitchConsumer(StartPageChangeListener listener, int pos) {
        pageListener = listener;
        position = pos;
    }

    @Override
    public void accept(Boolean values) {
        // setCurrentItem fires onPageSelected again, which overwrites lastPosition with the
        // restored index.
        pageListener.fragment.viewPager.setCurrentItem(position);
    }
}
