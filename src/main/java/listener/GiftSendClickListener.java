package listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.network.AccountManager;

import com.netease.nim.uikit.bean.GiftsAttachmentBean;
import com.zentanex.social.activity.start.NewDetailsActivity;


/**
 * The gift panel's 赠送: sends the selected gift, as many as the count field says, to the user
 * whose details are shown, and closes the panel. The reply reaches showDatasend / showDatafsend.
 */
public class GiftSendClickListener implements View.OnClickListener {
    public final NewDetailsActivity activity;

    public GiftSendClickListener(NewDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.giftAdapter.selectedPosition < 0 || activity.selectedGiftIndex >= activity.data.size()) {
            Toast.makeText(activity, "请选择礼物", Toast.LENGTH_SHORT).show();
            return;
        }
        String num = activity.mGift_umber.getText().toString().trim();
        if (TextUtils.isEmpty(num) || !TextUtils.isDigitsOnly(num) || Integer.parseInt(num) <= 0) {
            Toast.makeText(activity, "请输入赠送数量", Toast.LENGTH_SHORT).show();
            return;
        }
        GiftsAttachmentBean gift = activity.data.get(activity.selectedGiftIndex);
        String user = AccountManager.getInstance().getUserId();
        activity.giftPresenter.sendGift(user, activity.mhostid, gift.getId(), num);
        activity.popup.dismiss();
    }
}
