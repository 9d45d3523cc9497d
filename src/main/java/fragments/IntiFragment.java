/*
 * An empty fragment that holds the tap handler for its adapter; ItemClickHandler keeps the
 * fragment as outer and declares no method here.
 */
package fragments;

import androidx.fragment.app.Fragment;

import app.social.ui.IntiAdapter;

public class IntiFragment extends Fragment {
    /**
     * The adapter's listener; IntiClickListener opens IntiActivity from outer.
     */
    public static class ItemClickHandler implements IntiAdapter.OnIntiClickListener {
        public final IntiFragment outer;

        public ItemClickHandler(IntiFragment outer) {
            this.outer = outer;
        }
    }
}
