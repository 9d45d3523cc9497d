/*
 * Fills the withdrawal screen from a personal-details reply and picks which Alipay row to show.
 * The reply's account, if any, is written into AccountManager's cache. The cache is then read back
 * to decide between the bound-account row and the bind row, so a cached account still shows when
 * the reply has no data. The real-person flag on the activity comes from the same reply. Network
 * errors show a toast.
 */
package callback;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.network.AccountManager;

import com.momovvlove.mm.R;
import com.zentanex.social.activity.invite.WithdrawalActivity;
import com.zentanex.social.bean.AuthBean;
import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.bean.Presonalbean;

import requests.ApiResultCallback;
import utils.ToastUtils;

/**
 * Shows whose money is withdrawn, how much there is, and where to: the bound Alipay account, or the
 * row that binds one while none is bound. Withdrawals go through once real-person verification has
 * passed (realPersonVerified).
 */
public class PersonalDetailsCallback implements ApiResultCallback {
    public final WithdrawalActivity activity;

    public PersonalDetailsCallback(WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessRequest(BaseBean bean) {
        Presonalbean.DataBean data = ((Presonalbean) bean).getData();
        if (data != null) {
            ((TextView) activity.findViewById(R.id.withdrawal_user)).setText(data.getNickname());
            ((TextView) activity.findViewById(R.id.withdrawal_balance)).setText("可提现余额 " + data.getBalance() + " 元");
            String bound = data.getAlipay_account();
            // An empty account string is cached as null, so the checks below treat it as not
            // bound.
            AccountManager.getInstance().setCacheAliAccountName(bound == null || bound.isEmpty() ? null : bound);
            // Only the passed status sets the flag true; any other person_auth value sets it
            // false, and with null data the flag keeps its value.
            activity.realPersonVerified = data.getPerson_auth() == AuthBean.STATUS_PASSED;
        }
        // Read from the cache rather than from data, so when data is null an account cached
        // earlier still decides the rows.
        String account = AccountManager.getInstance().getCacheAliAccountName();
        // Exactly one of the two rows is visible: my_ali_account while an account is cached,
        // bind_ali_account otherwise.
        activity.findViewById(R.id.my_ali_account).setVisibility(account == null ? View.GONE : View.VISIBLE);
        activity.findViewById(R.id.bind_ali_account).setVisibility(account == null ? View.VISIBLE : View.GONE);
        if (account != null) {
            ((TextView) activity.findViewById(R.id.ali_account_name)).setText(account);
        }
    }

    @Override
    public void onErrorRequest(String message) {
        ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
    }
}
