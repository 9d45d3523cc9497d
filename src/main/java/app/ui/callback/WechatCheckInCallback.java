/*
 * Handles a successful reply for one of two owners, picked by kind. Kind 0 treats the owner as the
 * WeChat auth screen: a NormalBean with code 1 closes it and posts event 2008, and its message is
 * toasted whatever the code. Any other kind treats the owner as the daily check-in fragment. There
 * the check-in list is stored on the fragment, the day row is shown or hidden, and checked days
 * are restyled. A CheckInReceivedTask is then queued with the index of the received day. Error
 * callbacks do nothing.
 */
package app.ui.callback;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.momovvlove.mm.R;
import com.zentanex.social.activity.auth.AuthWechatActivity;
import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.bean.DailyCheckInListBean;
import com.zentanex.social.bean.NormalBean;

import java.util.Objects;

import app.network.AccountManager;
import requests.ApiResultCallback;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;
import ui.DailyCheckInFragment;
import common.BusEvent;
import utils.DateUtils;
import utils.ToastUtils;
import ui.CheckInReceivedTask;

public final class WechatCheckInCallback implements ApiResultCallback {
    // 0: WeChat auth screen, otherwise: daily check-in fragment
    public final int kind;
    /**
     * Typed as Object because it holds either an activity or a fragment, and the cast in
     * onSuccessRequest must match kind.
     */
    public final Object owner;

    public WechatCheckInCallback(Object owner, int kind) {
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
        boolean hasEntries;
        // Only kind 0 takes the auth branch. Every other value, negatives included, goes to the
        // fragment branch.
        switch (this.kind) {
            case 0:
                Activity activity = (AuthWechatActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Responses that are not a NormalBean are dropped without a toast.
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
                DailyCheckInFragment dailyCheckInFragment = (DailyCheckInFragment) this.owner;
                // Throws NullPointerException at once if the fragment is null.
                Objects.requireNonNull(dailyCheckInFragment);
                if (baseBean instanceof DailyCheckInListBean) {
                    // The fragment's list is replaced by the response data even when that data is
                    // null or empty.
                    dailyCheckInFragment.dataList = ((DailyCheckInListBean) baseBean).getData();
                    // hasEntries is true only for a non-null list with at least one entry.
                    if (dailyCheckInFragment.dataList == null || dailyCheckInFragment.dataList.size() < 1) {
                        hasEntries = false;
                    } else {
                        hasEntries = true;
                    }
                    // The day row is visible only when there are entries. An empty list hides it,
                    // yet the received task below is still queued.
                    if (hasEntries) {
                        dailyCheckInFragment.dayRow.setVisibility(View.VISIBLE);
                    } else {
                        dailyCheckInFragment.dayRow.setVisibility(View.GONE);
                    }
                    // index of the day whose reward was received, -1 if none
                    int receivedIndex = -1;
                    // The loop visits every entry but styles at most the first six (indexes 0 to
                    // 5). An entry is restyled only when its status is 1, and other entries keep
                    // whatever look they already have. With a null list the body never runs.
                    for (int index = 0; dailyCheckInFragment.dataList != null && index < dailyCheckInFragment.dataList.size(); index++) {
                        // Each branch swaps that day's background and diamond background to the
                        // selected images and sets the day text to the check-in colour.
                        if (index == 0 && 1 == dailyCheckInFragment.dataList.get(index).getStatus()) {
                            // getContext() is called for each lookup. It needs the fragment to be
                            // attached, since a detached fragment gives a null context.
                            dailyCheckInFragment.dayView0.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_select_bg));
                            dailyCheckInFragment.diamondView0.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_diamond_select_bg));
                            dailyCheckInFragment.dayText0.setTextColor(dailyCheckInFragment.getContext().getResources().getColor(R.color.my_daily_check_in));
                        } else if (1 == index && 1 == dailyCheckInFragment.dataList.get(index).getStatus()) {
                            dailyCheckInFragment.dayView1.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_select_bg));
                            dailyCheckInFragment.diamondView1.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_diamond_select_bg));
                            dailyCheckInFragment.dayText1.setTextColor(dailyCheckInFragment.getContext().getResources().getColor(R.color.my_daily_check_in));
                        } else if (2 == index && 1 == dailyCheckInFragment.dataList.get(index).getStatus()) {
                            dailyCheckInFragment.dayView2.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_select_bg));
                            dailyCheckInFragment.diamondView2.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_diamond_select_bg));
                            dailyCheckInFragment.dayText2.setTextColor(dailyCheckInFragment.getContext().getResources().getColor(R.color.my_daily_check_in));
                        } else if (3 == index && 1 == dailyCheckInFragment.dataList.get(index).getStatus()) {
                            dailyCheckInFragment.dayView3.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_select_bg));
                            dailyCheckInFragment.diamondView3.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_diamond_select_bg));
                            dailyCheckInFragment.dayText3.setTextColor(dailyCheckInFragment.getContext().getResources().getColor(R.color.my_daily_check_in));
                        } else if (4 == index && 1 == dailyCheckInFragment.dataList.get(index).getStatus()) {
                            dailyCheckInFragment.dayView4.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_select_bg));
                            dailyCheckInFragment.diamondView4.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_diamond_select_bg));
                            dailyCheckInFragment.dayText4.setTextColor(dailyCheckInFragment.getContext().getResources().getColor(R.color.my_daily_check_in));
                        } else if (5 == index && 1 == dailyCheckInFragment.dataList.get(index).getStatus()) {
                            dailyCheckInFragment.dayView5.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_select_bg));
                            dailyCheckInFragment.diamondView5.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_diamond_select_bg));
                            dailyCheckInFragment.dayText5.setTextColor(dailyCheckInFragment.getContext().getResources().getColor(R.color.my_daily_check_in));
                        }
                        // Only the exact string "yes" counts. When several days match, the last
                        // one wins: entries 0 and 2 both marked give receivedIndex = 2.
                        if ("yes".equals(dailyCheckInFragment.dataList.get(index).getReceive())) {
                            receivedIndex = index;
                        }
                        // The check-in time is read from the account preferences and defaults to 0
                        // when absent. The tip text changes only when the list has at least one
                        // entry and that time falls on today; repeating this for each entry sets
                        // the same text.
                        if (DateUtils.isToday(AccountManager.getInstance().preferences.getLong("daily_check_in_time", 0))) {
                            dailyCheckInFragment.tipText.setText("明日可领");
                        }
                    }
                    // The task is queued on dayView0, so it runs on the UI thread after the
                    // current pass. receivedIndex is still -1 when no day is marked.
                    dailyCheckInFragment.dayView0.post(new CheckInReceivedTask(dailyCheckInFragment, receivedIndex, 1));
                    return;
                }
                // A response that is not a DailyCheckInListBean hides the day row and leaves the
                // stored list, styling and tip text unchanged.
                dailyCheckInFragment.dayRow.setVisibility(View.GONE);
                return;
        }
    }
}
