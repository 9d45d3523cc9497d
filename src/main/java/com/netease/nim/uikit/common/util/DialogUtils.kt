/*
 * Shows a full-width report dialog from dialog_real_report, anchored at the bottom of the screen.
 * The close view only dismisses it, while each of the six option views goes through reportSuccess,
 * which dismisses it and shows a "举报成功" toast. The window is configured after the content and
 * listeners are set, and show() is the last step.
 */
package com.netease.nim.uikit.common.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.momovvlove.mm.R
import com.netease.nim.uikit.common.ToastHelper

class DialogUtils {
    companion object {
        private fun reportSuccess(dialog: Dialog?, context: Context?) {
            //关闭弹窗
            dialog?.dismiss()
            ToastHelper.showToast(context, "举报成功")
        }

        fun showRealReportDialog(context: Context?) {
            val dialog = if (context == null) null else Dialog(context)
            val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_real_report, null, false)
            dialog?.setContentView(view)
            //设置点击外部可取消
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
            //取消
            view.findViewById<View>(R.id.close).setOnClickListener { dialog?.dismiss() }
            view.findViewById<View>(R.id.one).setOnClickListener { reportSuccess(dialog, context) }
            view.findViewById<View>(R.id.two).setOnClickListener { reportSuccess(dialog, context) }
            view.findViewById<View>(R.id.three).setOnClickListener { reportSuccess(dialog, context) }
            view.findViewById<View>(R.id.four).setOnClickListener { reportSuccess(dialog, context) }
            view.findViewById<View>(R.id.five).setOnClickListener { reportSuccess(dialog, context) }
            view.findViewById<View>(R.id.six).setOnClickListener { reportSuccess(dialog, context) }
            //通过这个获取可以设置大小
            val window = dialog?.window
            val attributes = window!!.attributes
            // Width MATCH_PARENT and height WRAP_CONTENT make the dialog span the screen width and
            // be only as tall as its content.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            //设置dialog的位置在底部
            window.setGravity(Gravity.BOTTOM)
            // The edited attributes are assigned back to the window so the size changes take
            // effect.
            window.attributes = attributes
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // MyDialogStyle supplies the window animations used when the dialog appears and
            // disappears.
            window.setWindowAnimations(R.style.MyDialogStyle)
            dialog?.show()
        }
    }
}
