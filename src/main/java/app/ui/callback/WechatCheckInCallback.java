package app.ui.callback;

import android.app.Activity;

import com.momovvlove.mm.R;
import com.zentanex.social.activity.auth.AuthWechatActivity;
import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.bean.DailyCheckInListBean;
import com.zentanex.social.bean.NormalBean;

import java.util.Objects;

import app.network.AccountManager;
import requests.ApiResultCallback;
import org.greenrobot.eventbus.EventBus;
import intrinsics.NullChecks;
import ui.DailyCheckInFragment;
import common.BusEvent;
import utils.DateUtils;
import utils.ToastUtils;

/**
 * Serves the WeChat auth screen (kind 0) and the daily check-in fragment (any other kind). owner
 * must be of the matching type, or the cast throws.
 */
public final class WechatCheckInCallback implements ApiResultCallback {
    // 0: WeChat auth screen, otherwise: daily check-in fragment
    public final int kind;
    public final Object owner;

    public WechatCheckInCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public void onErrorRequest(int i, String str) {
    }

    @Override
    public void onErrorRequest(String str) {
    }

    @Override
    public void onSuccessRequest(BaseBean baseBean) {
        boolean z;
        int i = this.kind;
        switch (i) {
            case 0:
                Activity activity = (AuthWechatActivity) this.owner;
                int i2 = AuthWechatActivity.INITIAL_VALUE;
                NullChecks.checkParameter(activity, "this$0");
                if (baseBean instanceof NormalBean) {
                    NormalBean normalBean = (NormalBean) baseBean;
                    // Code 1 finishes the screen and posts event 2008. The message is toasted
                    // either way, and bean types other than NormalBean are ignored.
                    if (1 == normalBean.getCode()) {
                        activity.finish();
                        EventBus.getDefault().post(new BusEvent(2008, null, new Object()));
                    }
                    ToastUtils.show(activity, normalBean.getMsg(), 0);
                    return;
                }
                return;
            default:
                DailyCheckInFragment dailyCheckInFragment = (DailyCheckInFragment) this.owner;
                int i3 = DailyCheckInFragment.REQUEST;
                Objects.requireNonNull(dailyCheckInFragment);
                if (baseBean instanceof DailyCheckInListBean) {
                    dailyCheckInFragment.dataList = ((DailyCheckInListBean) baseBean).getData();
                    // z is true only for a non-null list with at least one entry. For the
                    // visibility calls below, 0 is View.VISIBLE and 8 is View.GONE.
                    if (dailyCheckInFragment.dataList == null || dailyCheckInFragment.dataList.size() < 1) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (z) {
                        dailyCheckInFragment.emptyView.setVisibility(0);
                    } else {
                        dailyCheckInFragment.emptyView.setVisibility(8);
                    }
                    // index of the day whose reward was received, -1 if none
                    int i4 = -1;
                    // The null check in the loop condition lets a null list skip the loop. Only
                    // indexes 0 to 5 have day views. Entries from index 6 on are still scanned for
                    // receive and the tip, but they get no highlight.
                    for (int i5 = 0; dailyCheckInFragment.dataList != null && i5 < dailyCheckInFragment.dataList.size(); i5++) {
                        // A status of 1 gives that day's background, diamond and text the selected
                        // style. Any other status leaves the views as they are; nothing here
                        // resets a day to unselected.
                        if (i5 == 0 && 1 == dailyCheckInFragment.dataList.get(i5).getStatus()) {
                            dailyCheckInFragment.dayView0.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_select_bg));
                            dailyCheckInFragment.diamondView0.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_diamond_select_bg));
                            dailyCheckInFragment.dayText0.setTextColor(dailyCheckInFragment.getContext().getResources().getColor(R.color.my_daily_check_in));
                        } else if (1 == i5 && 1 == dailyCheckInFragment.dataList.get(i5).getStatus()) {
                            dailyCheckInFragment.dayView1.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_select_bg));
                            dailyCheckInFragment.diamondView1.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_diamond_select_bg));
                            dailyCheckInFragment.dayText1.setTextColor(dailyCheckInFragment.getContext().getResources().getColor(R.color.my_daily_check_in));
                        } else if (2 == i5 && 1 == dailyCheckInFragment.dataList.get(i5).getStatus()) {
                            dailyCheckInFragment.dayView2.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_select_bg));
                            dailyCheckInFragment.diamondView2.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_diamond_select_bg));
                            dailyCheckInFragment.dayText2.setTextColor(dailyCheckInFragment.getContext().getResources().getColor(R.color.my_daily_check_in));
                        } else if (3 == i5 && 1 == dailyCheckInFragment.dataList.get(i5).getStatus()) {
                            dailyCheckInFragment.dayView3.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_select_bg));
                            dailyCheckInFragment.diamondView3.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_diamond_select_bg));
                            dailyCheckInFragment.dayText3.setTextColor(dailyCheckInFragment.getContext().getResources().getColor(R.color.my_daily_check_in));
                        } else if (4 == i5 && 1 == dailyCheckInFragment.dataList.get(i5).getStatus()) {
                            dailyCheckInFragment.dayView4.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_select_bg));
                            dailyCheckInFragment.diamondView4.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_diamond_select_bg));
                            dailyCheckInFragment.dayText4.setTextColor(dailyCheckInFragment.getContext().getResources().getColor(R.color.my_daily_check_in));
                        } else if (5 == i5 && 1 == dailyCheckInFragment.dataList.get(i5).getStatus()) {
                            dailyCheckInFragment.dayView5.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_select_bg));
                            dailyCheckInFragment.diamondView5.setBackground(dailyCheckInFragment.getContext().getResources().getDrawable(R.mipmap.my_daily_check_in_item_diamond_select_bg));
                            dailyCheckInFragment.dayText5.setTextColor(dailyCheckInFragment.getContext().getResources().getColor(R.color.my_daily_check_in));
                        }
                        // Only the exact string "yes" counts. When several days match, the last
                        // one wins: entries 0 and 2 both marked give i4 = 2.
                        if ("yes".equals(dailyCheckInFragment.dataList.get(i5).getReceive())) {
                            i4 = i5;
                        }
                        // This check reads a stored timestamp, which defaults to 0 when missing.
                        // It does not depend on the entry, so every pass gives the same result,
                        // and an empty or null list never sets the tip.
                        if (DateUtils.isToday(AccountManager.getInstance().preferences.getLong("daily_check_in_time", 0))) {
                            dailyCheckInFragment.tipText.setText("明日可领");
                        }
                    }
                    // The task is queued on dayView0, so it runs on the UI thread after the
                    // current pass. i4 is still -1 when no day is marked.
                    dailyCheckInFragment.dayView0.post(new com.netease.nim.uikit.business.recent.holder.a_2(dailyCheckInFragment, i4, 1));
                    return;
                }
                // A response of any other type hides the empty view.
                dailyCheckInFragment.emptyView.setVisibility(8);
                return;
        }
    }
}
