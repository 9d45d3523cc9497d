/*
 * Applies the system-bar top inset as the top margin of the view it is attached to, and returns
 * the insets unconsumed. The constructor ignores its fragment argument.
 */
package ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public class TopInsetListener implements OnApplyWindowInsetsListener {
    public TopInsetListener(ZongVideoFragment zongVideoFragment) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat compatInsets) {
        Insets systemInsets = compatInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The cast throws a ClassCastException unless the view's parent lays it out with
        // RelativeLayout parameters.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
        layoutParams.topMargin = systemInsets.top;
        return compatInsets;
    }
}
