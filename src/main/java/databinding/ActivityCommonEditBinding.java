/*
 * Finds the edit screen's title, input, counter and two buttons by id once, in the constructor;
 * nothing is bound here, so the screen sets their text and listeners itself.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.momovvlove.mm.R;

/** Binding of activity_common_edit: the title, the input, its counter and the two buttons. */
public class ActivityCommonEditBinding extends PlainViewDataBinding {
    public final TextView tvTitle;
    public final EditText etInput;
    public final TextView tvCount;
    public final View btnBack;
    public final View btnSave;

    public ActivityCommonEditBinding(View root) {
        super(root);
        tvTitle = root.findViewById(R.id.tvTitle);
        etInput = root.findViewById(R.id.etInput);
        tvCount = root.findViewById(R.id.tvCount);
        btnBack = root.findViewById(R.id.btnBack);
        btnSave = root.findViewById(R.id.btnSave);
    }
}
