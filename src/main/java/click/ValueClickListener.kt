package click

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.zentanex.social.activity.auth.AuthRealPersonActivity
import com.zentanex.social.activity.invite.WithdrawalActivity
import com.zentanex.social.components.profile.edit.CommonEditActivity
import utils.ToastUtils

/**
 * A click listener holding a screen and one more value; kind picks the action. 1: "真人认证" in the
 * withdrawal screen's tip dialog (extra: the dialog); 3: save on the common text editor (extra: the
 * field's name).
 */
class ValueClickListener(val target: Any, val extra: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val activity = target as WithdrawalActivity
                val dialog = extra as Dialog
                dialog.dismiss()
                activity.startActivity(Intent(activity, AuthRealPersonActivity::class.java))
            }

            3 -> {
                val activity = target as CommonEditActivity
                val name = extra as String?
                val content = activity.binding.etInput.text.toString()
                if (content.isBlank()) {
                    ToastUtils.show(activity, "${name.orEmpty()}不能为空", Toast.LENGTH_SHORT)
                    return
                }
                // The editor's caller reads the text back under "CONTENT".
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("CONTENT", content))
                activity.finish()
            }
        }
    }
}
