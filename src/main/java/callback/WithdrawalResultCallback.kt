package callback

import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.momovvlove.mm.R
import com.zentanex.social.activity.invite.WithdrawalActivity
import com.zentanex.social.bean.BaseBean
import requests.ApiResultCallback
import utils.ToastUtils

/**
 * Shows the withdrawal screen the result of a withdrawal request (api/inviter/withdrawal): on code
 * 1 the request is under review, the withdrawal button reads 审核中 and the amount is cleared; the
 * server's message is shown either way.
 */
class WithdrawalResultCallback(private val activity: WithdrawalActivity) : ApiResultCallback {
    override fun onSuccessRequest(bean: BaseBean?) {
        if (bean == null) return
        if (bean.code == 1) {
            activity.findViewById<TextView>(R.id.withdrawal).text = "审核中"
            activity.findViewById<EditText>(R.id.et_money).setText("")
        }
        ToastUtils.show(activity, bean.msg, Toast.LENGTH_SHORT)
    }

    override fun onErrorRequest(message: String?) {
        ToastUtils.show(activity, "提现失败，请检查网络", Toast.LENGTH_SHORT)
    }
}
