package withdrawal;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.momovvlove.mm.R;

/**
 * The 漂流瓶 (drift bottle) page of the home tab (ui.StartFragment). dialog is the page's balance
 * dialog while it shows (its wallet button: com.luck.picture.lib.adapter.e_2 kind 9).
 */
public class WithdrawalFragment extends Fragment {
    public FragmentWithdrawalBinding binding;
    public Dialog dialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new FragmentWithdrawalBinding(inflater.inflate(R.layout.fragment_withdrawal, container, false));
        return binding.getRoot();
    }
}
