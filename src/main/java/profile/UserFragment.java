package profile;

import androidx.fragment.app.Fragment;

/** The video flavour's page of users: a user tapped there opens that user's profile (app.ui.TypedObserver kind 1). */
public class UserFragment extends Fragment {
}
