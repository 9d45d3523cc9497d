package ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.momovvlove.mm.R;
import com.zentanex.social.activity.auth.AuthActivity;
import com.zentanex.social.activity.invite.InviteActivity;
import com.zentanex.social.activity.vip.VipActivity;
import com.zentanex.social.activity.wallet.MymoneyActivity;
import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.bean.DailyCheckInBean;
import com.zentanex.social.bean.DailyCheckInListBean;
import com.zentanex.social.activity.LiushuiActivity;
import com.zentanex.social.activity.MyfansActivity;
import com.zentanex.social.components.main.me.visitor.VisitorListActivity;
import com.zentanex.social.components.profile.EditProfileActivity;
import com.zentanex.social.components.statistics.StreamerStatisticsActivity;
import com.zentanex.social.video.main.me.settings.SettingsActivity;

import java.util.List;

import api.SignedForm;
import app.net.DailyCheckInCallback;
import app.net.DailyCheckInListCallback;
import app.network.AccountManager;
import app.network.RetrofitClient;
import app.ui.callback.WechatCheckInCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import requests.ApiResultCallback;

/**
 * The 我的 tab: the daily check-in page, six day cells (a background, a diamond and a day text each)
 * under a tip line, the check-in button, and one row per screen of the user's own. The list of days
 * (dataList) is filled by app.ui.callback.WechatCheckInCallback; this page takes the check-in reply.
 */
public class DailyCheckInFragment extends Fragment implements View.OnClickListener, ApiResultCallback {
    public List<DailyCheckInListBean.DataBean> dataList;
    /** The row of day cells: shown when there are days to show. */
    public View dayRow;
    public View dayView0, dayView1, dayView2, dayView3, dayView4, dayView5;
    public View diamondView0, diamondView1, diamondView2, diamondView3, diamondView4, diamondView5;
    public TextView dayText0, dayText1, dayText2, dayText3, dayText4, dayText5;
    public TextView tipText;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_daily_check_in, container, false);
        dayRow = root.findViewById(R.id.check_in_days);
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
        int[] buttons = {R.id.check_in_button, R.id.mine_edit_profile, R.id.mine_wallet, R.id.mine_vip, R.id.mine_invite,
                R.id.mine_auth, R.id.mine_visitor, R.id.mine_fans, R.id.mine_income, R.id.mine_statistics, R.id.mine_settings};
        for (int id : buttons) {
            root.findViewById(id).setOnClickListener(this);
        }
        // Only a streamer has statistics to see.
        root.findViewById(R.id.mine_statistics).setVisibility(AccountManager.getInstance().isAnchor() ? View.VISIBLE : View.GONE);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDays();
    }

    /** Asks for the days of the current run; WechatCheckInCallback kind 1 shows them. */
    private void loadDays() {
        RetrofitClient.getInstance().getApiService().getSignInList(SignedForm.of())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DailyCheckInListCallback(new WechatCheckInCallback(this, 1)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.check_in_button) {
            RetrofitClient.getInstance().getApiService().signIn(SignedForm.of())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DailyCheckInCallback(this));
        } else if (id == R.id.mine_edit_profile) {
            open(EditProfileActivity.class);
        } else if (id == R.id.mine_wallet) {
            open(MymoneyActivity.class);
        } else if (id == R.id.mine_vip) {
            open(VipActivity.class);
        } else if (id == R.id.mine_invite) {
            open(InviteActivity.class);
        } else if (id == R.id.mine_auth) {
            open(AuthActivity.class);
        } else if (id == R.id.mine_visitor) {
            open(VisitorListActivity.class);
        } else if (id == R.id.mine_fans) {
            // "biao" "1": the follows tab first.
            startActivity(new Intent(requireContext(), MyfansActivity.class).putExtra("biao", "1"));
        } else if (id == R.id.mine_income) {
            open(LiushuiActivity.class);
        } else if (id == R.id.mine_statistics) {
            open(StreamerStatisticsActivity.class);
        } else if (id == R.id.mine_settings) {
            open(SettingsActivity.class);
        }
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(requireContext(), screen));
    }

    /**
     * The check-in reply: a success keeps the new balance and the day's time (the tip reads it) and
     * shows the days again; either way the server's message is shown.
     */
    @Override
    public void onSuccessRequest(BaseBean bean) {
        if (!isAdded()) {
            return;
        }
        DailyCheckInBean reply = (DailyCheckInBean) bean;
        if (reply.getCode() == 1) {
            AccountManager.getInstance().setMoney(reply.getData().getMoney());
            AccountManager.getInstance().preferences.edit().putLong("daily_check_in_time", System.currentTimeMillis()).apply();
            loadDays();
        }
        Toast.makeText(requireContext(), reply.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onErrorRequest(String message) {
        if (isAdded()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
