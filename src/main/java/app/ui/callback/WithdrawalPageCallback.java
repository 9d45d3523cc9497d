/*
 * Handles a successful reply for one of two screens chosen by kind. Kind 0 treats the owner as the
 * real-name auth screen: a NormalBean with code 1 closes it and posts event 2008, and its message
 * is toasted for any code. Any other kind treats the owner as the withdrawal detail screen. There
 * the amount is written to the money view, and a non-empty detail list replaces the adapter's
 * items. Error callbacks do nothing.
 */
package app.ui.callback;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import app.social.ui.WithdrawalDetailAdapter;

import com.momovvlove.mm.R;
import com.zentanex.social.activity.auth.AuthRealNameActivity;
import com.zentanex.social.activity.invite.WithdrawalDetailActivity;
import com.zentanex.social.base.BaseActivity;
import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.bean.InviteDetailBean;
import com.zentanex.social.bean.NormalBean;

import java.util.ArrayList;

import requests.ApiResultCallback;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import common.BusEvent;
import utils.ToastUtils;

public final class WithdrawalPageCallback implements ApiResultCallback {

    /**
     * Held as Object and cast by kind in onSuccessRequest, so it must be the screen class that
     * kind selects.
     */
    public final Object owner;

    // 0: real-name auth screen, otherwise: withdrawal detail screen
    public final int kind;

    public WithdrawalPageCallback(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onErrorRequest(int state, String message) {
    }

    @Override
    public void onErrorRequest(String message) {
    }

    @Override
    public void onSuccessRequest(BaseBean baseBean) {
        switch (this.kind) {
            case 0:
                Activity activity = (AuthRealNameActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Other response types are dropped without a toast.
                if (baseBean instanceof NormalBean) {
                    NormalBean normalBean = (NormalBean) baseBean;
                    if (1 == normalBean.getCode()) {
                        activity.finish();
                        EventBus.getDefault().post(new BusEvent(2008, null, new Object()));
                    }
                    ToastUtils.show(activity, normalBean.getMsg(), Toast.LENGTH_SHORT);
                    return;
                }
                return;
            default:
                WithdrawalDetailActivity withdrawalDetailActivity = (WithdrawalDetailActivity) this.owner;
                Intrinsics.checkNotNullParameter(withdrawalDetailActivity, "this$0");
                if (baseBean instanceof InviteDetailBean) {
                    InviteDetailBean inviteWithdrawalDetailBean = (InviteDetailBean) baseBean;
                    // A response without a data bean changes nothing on screen.
                    if (inviteWithdrawalDetailBean.getDataBean() != null) {
                        ((TextView) withdrawalDetailActivity.findViewById(R.id.money)).setText(String.valueOf(inviteWithdrawalDetailBean.getDataBean().getMoney()));
                        // A null or empty list leaves the adapter holding its earlier items. The
                        // amount written just above is updated either way.
                        if (inviteWithdrawalDetailBean.getDataBean().getList() == null || inviteWithdrawalDetailBean.getDataBean().getList().size() <= 0) {
                        } else {
                            // If the adapter is not set yet, the new list is dropped.
                            WithdrawalDetailAdapter withdrawalDetailAdapter = withdrawalDetailActivity.adapter;
                            if (withdrawalDetailAdapter != null) {
                                ArrayList<InviteDetailBean.DetailBean> list = inviteWithdrawalDetailBean.getDataBean().getList();
                                Intrinsics.checkNotNullExpressionValue(list, "response.dataBean.list");
                                // Clearing and then adding replaces the contents in place, so the
                                // adapter keeps the same items list object. notifyDataSetChanged
                                // then redraws every row.
                                withdrawalDetailAdapter.items.clear();
                                withdrawalDetailAdapter.items.addAll(list);
                                withdrawalDetailAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
        }
    }
}
