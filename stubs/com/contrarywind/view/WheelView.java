// Stands in for the contrarywind WheelView (not served): the selected index and the listener told
// of a selection, under the names the app calls.
package com.contrarywind.view;

import android.content.Context;
import android.view.View;

public class WheelView extends View {
    public OnItemSelectedListener e;
    public int currentItem;

    public WheelView(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public interface OnItemSelectedListener {
        void a(int index);
    }
}
