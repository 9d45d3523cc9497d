/*
 * Turns an invite-config reply into the reward text on the invite screen. onSuccessRequest checks
 * the reply, then walks the rule list by index and asks InviteViewUtils.getJsonItem for each
 * line's text, joining the lines with newlines. A rejected reply or a network error shows a toast
 * instead, and the panel keeps its old text.
 */
package callback;

import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import app.social.ui.InviteViewUtils;
import com.momovvlove.mm.R;
import com.zentanex.social.activity.invite.InviteActivity;
import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.bean.InviteConfigBean;

import java.util.List;

import requests.ApiResultCallback;
import utils.ToastUtils;

/** Fills the invite screen's reward panel with the reward rules of the invite config, one a line. */
public class InviteConfigCallback implements ApiResultCallback {
    public final InviteActivity activity;

    public InviteConfigCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessRequest(BaseBean bean) {
        InviteConfigBean config = (InviteConfigBean) bean;
        // Code 1 with a data block and a data object is the only accepted reply; otherwise the
        // server's msg is toasted, or null when the bean itself is null.
        if (config == null || config.getCode() != 1 || config.getDataBean() == null || config.getDataBean().getData() == null) {
            ToastUtils.show(activity, config == null ? null : config.getMsg(), Toast.LENGTH_SHORT);
            return;
        }
        List<Object> rules = config.getDataBean().getData().getJson();
        StringBuilder text = new StringBuilder();
        // rules supplies only the count, since each line's text comes from getJsonItem with the
        // index; three rules give three lines joined by two newlines, and a null list counts as
        // empty.
        for (int i = 0; rules != null && i < rules.size(); i++) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(InviteViewUtils.getJsonItem(config, i));
        }
        ((TextView) activity.findViewById(R.id.invite_reward_text))
                .setText(TextUtils.isEmpty(text) ? "暂无奖励" : text);
    }

    @Override
    public void onErrorRequest(String message) {
        ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
    }
}
