package click

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Toast
import com.fentenex.iris.common.api.data.Shell
import com.zentanex.social.light.activity.BlockActivity
import com.zentanex.social.light.bean.BlockBean
import utils.ToastUtils

/**
 * A click listener holding three values; kind picks the action. 3: 拉黑 in the light home's block
 * confirmation (first: the picked light's Shell, second: the context, third: the confirmation
 * dialog): the user goes on the black list (BlockActivity.blocks) once.
 */
class BlockClickListener(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            3 -> {
                val shell = first as Shell?
                val context = second as Context?
                val dialog = third as Dialog?
                dialog?.dismiss()
                if (shell == null) return
                if (BlockActivity.blocks.none { it.userId == shell.user_id }) {
                    BlockActivity.blocks.add(BlockBean(shell.user_id, shell.name, shell.touxiang))
                }
                ToastUtils.show(context, "已将“${shell.name}”拉黑", Toast.LENGTH_SHORT)
            }
        }
    }
}
