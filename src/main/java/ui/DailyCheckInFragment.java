package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.momovvlove.mm.R;
import com.zentanex.social.bean.DailyCheckInListBean;

import java.util.List;

/**
 * The 我的 tab: the daily check-in page, six day cells (a background, a diamond and a day text each)
 * under a tip line. The list of days (dataList) is filled by app.ui.callback.WechatCheckInCallback.
 */
public class DailyCheckInFragment extends Fragment {
    public static final int REQUEST = 0;

    public List<DailyCheckInListBean.DataBean> dataList;
    /** The row of day cells: shown when there are days to show. */
    public View emptyView;
    public View dayView0, dayView1, dayView2, dayView3, dayView4, dayView5;
    public View diamondView0, diamondView1, diamondView2, diamondView3, diamondView4, diamondView5;
    public TextView dayText0, dayText1, dayText2, dayText3, dayText4, dayText5;
    public TextView tipText;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_daily_check_in, container, false);
        emptyView = root.findViewById(R.id.check_in_days);
        tipText = root.findViewById(R.id.check_in_tip);
        dayView0 = root.findViewById(R.id.check_in_day0);
        dayView1 = root.findViewById(R.id.check_in_day1);
        dayView2 = root.findViewById(R.id.check_in_day2);
        dayView3 = root.findViewById(R.id.check_in_day3);
        dayView4 = root.findViewById(R.id.check_in_day4);
        dayView5 = root.findViewById(R.id.check_in_day5);
        diamondView0 = root.findViewById(R.id.check_in_diamond0);
        diamondView1 = root.findViewById(R.id.check_in_diamond1);
        diamondView2 = root.findViewById(R.id.check_in_diamond2);
        diamondView3 = root.findViewById(R.id.check_in_diamond3);
        diamondView4 = root.findViewById(R.id.check_in_diamond4);
        diamondView5 = root.findViewById(R.id.check_in_diamond5);
        dayText0 = root.findViewById(R.id.check_in_day_text0);
        dayText1 = root.findViewById(R.id.check_in_day_text1);
        dayText2 = root.findViewById(R.id.check_in_day_text2);
        dayText3 = root.findViewById(R.id.check_in_day_text3);
        dayText4 = root.findViewById(R.id.check_in_day_text4);
        dayText5 = root.findViewById(R.id.check_in_day_text5);
        return root;
    }
}
