/*
 * Renders an invite-detail reply onto the invite screen. Once the reply passes its check, the
 * invite code is handed to the activity and shown. The invite count and earnings labels are then
 * set, and the earnings list is rebuilt with one item_withdrawal_detail row per entry. A rejected
 * reply or a network error ends in a toast, and no view changes.
 */
package callback;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.momovvlove.mm.R;
import com.zentanex.social.activity.invite.InviteActivity;
import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.bean.InviteDetailBean;

import requests.ApiResultCallback;
import utils.ToastUtils;

/**
 * Fills the invite screen from the invite details: the user's code, how many signed up with it,
 * the earnings and one row per earning.
 */
public class InviteDataCallback implements ApiResultCallback {
    public final InviteActivity activity;

    public InviteDataCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessRequest(BaseBean bean) {
        InviteDetailBean detail = (InviteDetailBean) bean;
        // Code 1 with a data block counts as success; anything else toasts the server's msg, or
        // null for a null bean, and leaves the screen untouched.
        if (detail == null || detail.getCode() != 1 || detail.getDataBean() == null) {
            ToastUtils.show(activity, detail == null ? null : detail.getMsg(), Toast.LENGTH_SHORT);
            return;
        }
        InviteDetailBean.DataBean data = detail.getDataBean();
        // The activity receives its own copy of the code through setInviteCode besides the label
        // below.
        activity.setInviteCode(data.getInvite_code());
        ((TextView) activity.findViewById(R.id.invite_code)).setText(data.getInvite_code());
        ((TextView) activity.findViewById(R.id.invite_user_count)).setText("已邀请 " + data.getInvite_num() + " 人");
        ((TextView) activity.findViewById(R.id.invite_profit_money)).setText("累计收益 " + data.getMoney() + " 元");
        LinearLayout rows = activity.findViewById(R.id.invite_profit_list);
        // Clearing first means a repeated reply replaces the rows instead of appending duplicates;
        // with a null list the section stays empty.
        rows.removeAllViews();
        if (data.getList() != null) {
            for (InviteDetailBean.DetailBean item : data.getList()) {
                // attachToRoot is false so the row takes the list's layout params but is added
                // only by addView; an earning of 5.00 shows as +5.00 next to its nickname and
                // time.
                View row = LayoutInflater.from(activity).inflate(R.layout.item_withdrawal_detail, rows, false);
                ((TextView) row.findViewById(R.id.detail_title)).setText(item.getNickname());
                ((TextView) row.findViewById(R.id.detail_money)).setText("+" + item.getMoney());
                ((TextView) row.findViewById(R.id.detail_time)).setText(item.getCreate_time());
                rows.addView(row);
            }
        }
    }

    @Override
    public void onErrorRequest(String message) {
        ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
    }
}
