/*
 * Puts the withdrawal rules, the tixian field of the invite config, into the rule label on the
 * withdrawal screen. A reply with code 1 and a data block sets the text. Any other reply, or a
 * network error, shows a toast and leaves the label as it was.
 */
package callback;

import android.widget.TextView;
import android.widget.Toast;

import com.momovvlove.mm.R;
import com.zentanex.social.activity.invite.WithdrawalActivity;
import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.bean.InviteConfigBean;

import requests.ApiResultCallback;
import utils.ToastUtils;

/** Shows the withdrawal rules of the invite config under the withdrawal button. */
public class WithdrawalConfigCallback implements ApiResultCallback {
    public final WithdrawalActivity activity;

    public WithdrawalConfigCallback(WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessRequest(BaseBean bean) {
        InviteConfigBean config = (InviteConfigBean) bean;
        if (config != null && config.getCode() == 1 && config.getDataBean() != null && config.getDataBean().getData() != null) {
            ((TextView) activity.findViewById(R.id.withdrawal_rule_text)).setText(config.getDataBean().getData().getTixian());
        } else {
            // bean and config are the same object, so a null reply passes a null message to the
            // toast.
            ToastUtils.show(activity, bean == null ? null : bean.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onErrorRequest(String message) {
        ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
    }
}
