/*
 * Runnable bound to one WheelView; running it passes the view's current item index to a call on
 * the view's field e.
 */
package app.util;

import com.contrarywind.view.WheelView;

public class WheelSelectTask implements Runnable{
    public final WheelView wheelView;

    public WheelSelectTask(WheelView WheelView) {
        this.wheelView = WheelView;
    }

    @Override
    public void run() {
        wheelView.e.a(wheelView.getCurrentItem());
    }
}
