package money;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.momovvlove.mm.R;

/**
 * A page of the video tab (ui.ZongVideoFragment): type 0 在线, 1 推荐. dialog is the page's
 * balance dialog while it shows (its wallet button: com.luck.picture.lib.adapter.e_2 kind 11).
 */
public class MyMoneyFragment extends Fragment {
    public static final String ARG_TYPE = "type";
    public static final String[] TITLES = {"在线", "推荐"};

    public Dialog dialog;

    public MyMoneyFragment() {
    }

    public MyMoneyFragment(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        setArguments(args);
    }

    public int getType() {
        return getArguments() == null ? 0 : getArguments().getInt(ARG_TYPE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_money, container, false);
        TextView title = root.findViewById(R.id.my_money_title);
        title.setText(TITLES[getType() == 1 ? 1 : 0]);
        return root;
    }
}
