package square;

import androidx.fragment.app.Fragment;

/** The video flavour's square page: an interest tapped there opens its users (app.ui.TypedObserver kind 2). */
public class SquareFragment extends Fragment {
}
