package common

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The loading dialog: a spinner with an optional message. */
object DialogUtils {
    /** Shows a loading dialog over the screen; back closes it. */
    @JvmStatic
    fun show(context: Context, message: String?): Dialog {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(context))
            if (!message.isNullOrEmpty()) addView(TextView(context).apply { text = message })
        }
        return Dialog(context).apply {
            setContentView(content)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    @JvmStatic
    fun dismiss(dialog: Dialog?) {
        if (dialog != null && dialog.isShowing) dialog.dismiss()
    }
}
