/*
 * A full-width popup shown at the top of the anchor's window. It holds a message that counts down
 * once a second on the main looper, and a recharge button wired to ClickDispatcher kind 9 with
 * this popup. The countdown starts in the constructor. dismiss and clear both remove the pending
 * tick from the handler.
 */
package popup

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import click.ClickDispatcher
import com.momovvlove.mm.R
import com.netease.nim.avchatkit.controll.AVChatController

/**
 * Shown during a video call when the balance runs short: counts down the seconds left; 去充值
 * (ClickDispatcher kind 9) ends the call and opens the wallet.
 */
class CallPopup(@JvmField var context: Context?, @JvmField var avChatController: AVChatController?, seconds: Int) :
    PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    private val handler = Handler(Looper.getMainLooper())
    private var left = seconds
    private val message: TextView

    init {
        val ctx = context!!
        message = TextView(ctx).apply { setTextColor(ctx.resources.getColor(R.color.white)) }
        val recharge = TextView(ctx).apply {
            text = "去充值"
            setTextColor(ctx.resources.getColor(R.color.white))
            setBackgroundColor(ctx.resources.getColor(R.color.color_EF709D))
            setPadding(32, 16, 32, 16)
        }
        contentView = LinearLayout(ctx).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(32, 24, 32, 24)
            setBackgroundColor(0xCC000000.toInt())
            addView(message, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(recharge)
        }
        recharge.setOnClickListener(ClickDispatcher(this, 9))
        tick()
    }

    /**
     * Shows the current count, then schedules the next tick only while the count is above zero.
     * For example, a start of 3 shows 3, 2, 1 and 0 over three seconds and then stops with 0 on
     * screen.
     */
    private fun tick() {
        message.text = "余额不足，通话将在${left}秒后结束"
        if (left > 0) {
            left--
            handler.postDelayed({ tick() }, 1000)
        }
    }

    fun show(anchor: View) = showAtLocation(anchor, Gravity.TOP, 0, 0)

    /** Stops the countdown. */
    fun clear() {
        // A null token removes every callback and message on this handler, and the handler only
        // ever holds the tick.
        handler.removeCallbacksAndMessages(null)
    }

    override fun dismiss() {
        clear()
        super.dismiss()
    }
}
