/*
 * Looks up the six views of fragment_withdrawal once in the constructor so WithdrawalFragment can
 * reach them as fields; the root goes to PlainViewDataBinding.
 */
package withdrawal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.momovvlove.mm.R;
import databinding.PlainViewDataBinding;

/** Binding of fragment_withdrawal: the prompt line, the pick button and the bottle picked. */
public class FragmentWithdrawalBinding extends PlainViewDataBinding {
    public final View promptView;
    public final View pickView;
    public final View bottleView;
    public final ImageView avatarView;
    public final TextView nicknameView;
    public final TextView greetView;

    public FragmentWithdrawalBinding(View root) {
        super(root);
        // These first three are typed as plain View, so callers cast where they need more, as
        // WithdrawalFragment casts promptView to TextView.
        promptView = root.findViewById(R.id.withdrawal_prompt);
        pickView = root.findViewById(R.id.withdrawal_pick);
        bottleView = root.findViewById(R.id.withdrawal_bottle);
        avatarView = root.findViewById(R.id.withdrawal_avatar);
        nicknameView = root.findViewById(R.id.withdrawal_nickname);
        greetView = root.findViewById(R.id.withdrawal_greet);
    }
}
