package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.light.BlockDialogListener
import app.light.LightHomeFragment
import app.light.ReportDialogListener
import com.fentenex.iris.common.api.data.Shell
import com.momovvlove.mm.R

/**
 * A click listener of the light home's report/block flow; kind picks the action.
 * 1: the report icon of a picked light (first: the fragment, second: the context, third: the
 * light's Shell): a bottom menu with 举报 (the report sheet), 拉黑 (the block confirmation) and 取消.
 * 2: a reason of the report sheet (first: the fragment, second: the sheet, third: the context):
 * the report is done.
 */
class ReportBlockClickListener(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val fragment = first as LightHomeFragment
                val context = second as Context? ?: return
                val shell = third as Shell?
                val menu = Dialog(context)
                val view = LayoutInflater.from(context).inflate(R.layout.light_dialog_report_block, null, false)
                menu.setContentView(view)
                menu.setCancelable(true)
                menu.setCanceledOnTouchOutside(true)
                view.findViewById<View>(R.id.report).setOnClickListener(ReportDialogListener(menu, fragment, context))
                view.findViewById<View>(R.id.block).setOnClickListener(BlockDialogListener(fragment, context, shell, menu))
                view.findViewById<View>(R.id.cancel).setOnClickListener { menu.dismiss() }
                val window = menu.window!!
                val attributes = window.attributes
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.setGravity(Gravity.BOTTOM)
                window.attributes = attributes
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setWindowAnimations(R.style.MyDialogStyle)
                menu.show()
            }

            2 -> {
                val fragment = first as LightHomeFragment
                fragment.showReportSuccess(second as Dialog?, third as Context?)
            }
        }
    }
}
