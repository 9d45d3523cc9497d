package withdrawal;

import android.view.View;

import com.momovvlove.mm.R;
import databinding.PlainViewDataBinding;

/** Binding of fragment_withdrawal: the page's prompt line. */
public class FragmentWithdrawalBinding extends PlainViewDataBinding {
    public final View promptView;

    public FragmentWithdrawalBinding(View root) {
        super(root);
        promptView = root.findViewById(R.id.withdrawal_prompt);
    }
}
