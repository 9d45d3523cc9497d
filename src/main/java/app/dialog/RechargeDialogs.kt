/*
 * Process-wide singleton that shows recharge and VIP prompts: two AlertDialog screens share the
 * dialog field, and a full-screen PopupWindow is kept in popupWindow. Every click handler
 * dismisses the window it belongs to and clears the field. The dismiss listeners clear the field
 * only if it still holds the window that closed, so a dialog stored afterwards is not lost.
 * showPopup will not open while a popup is held, and dismissPopup reports the user's choice to the
 * callback. Because the enum outlives activities, the fields hold the last window and its activity
 * until they are cleared.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.netease.nim.uikit.common.ui.dialog.AlertDialog
import androidx.core.util.Consumer

enum class RechargeDialogs {
    INSTANCE;

    var dialog: AlertDialog? = null
    var popupWindow: PopupWindow? = null

    /**
     * Only the button with id mYu_buzu reports to the callback, and it always passes true; other
     * ways of closing never call it.
     */
    fun showDialog(activity: Activity, msg: String = "当前余额不足，充值钻石和女神激情互动", callback: Consumer<Boolean>?) {
        dialog = AlertDialog.Builder(activity)
            .setContentView(com.momovvlove.mm.R.layout.yue_item)
            .setText(com.momovvlove.mm.R.id.tv_msg, msg)
            .fullWidth()
            .setOnClickListener(com.momovvlove.mm.R.id.mYu_buzu) {
                callback?.accept(true)
                dialog?.dismiss()
                dialog = null
            }
            .create()
        // The identity check matters when showDialog and showRechargeDialog run back to back:
        // dismissing the older dialog must not null the field that now holds the newer one.
        dialog?.setOnDismissListener { if (dialog === it) dialog = null }
        dialog?.show()
    }

    /**
     * Each of the three buttons only closes the dialog; none reports a result.
     */
    fun showRechargeDialog(activity: Activity) {
        dialog = AlertDialog.Builder(activity)
            .setContentView(com.momovvlove.mm.R.layout.dialog_recharge_on_im)
            .fullWidth()
            .setOnClickListener(com.momovvlove.mm.R.id.tv_buy_vip) {
                dialog?.dismiss()
                dialog = null
            }
            .setOnClickListener(com.momovvlove.mm.R.id.fl_buy_diamond) {
                dialog?.dismiss()
                dialog = null
            }
            .setOnClickListener(com.momovvlove.mm.R.id.v_close) {
                dialog?.dismiss()
                dialog = null
            }
            .create()
        dialog?.setOnDismissListener { if (dialog === it) dialog = null }
        dialog?.show()
    }

    fun showVipDialog(activity: Activity, msg: String, callback: Consumer<Boolean>?) {
        showPopup(activity, "开通超级会员", msg, callback, false)
    }

    fun showPopup(activity: Activity, title: String, message: String, callback: Consumer<Boolean>?, transparent: Boolean) {
        // While a popup is held, later calls return at once and their callback is never called.
        if (popupWindow != null) return
        val inflate = LayoutInflater.from(activity).inflate(com.momovvlove.mm.R.layout.kai_vip_item2, null)
        // The constructor passes focusable false, but isFocusable is set true below, so the popup
        // takes focus and the back key can dismiss it.
        popupWindow = PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false)
            .apply popup@{
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isOutsideTouchable = false
                isTouchable = true
                isFocusable = true
                // However it closes (back included), a later popup may show.
                setOnDismissListener { this@RechargeDialogs.popupWindow = null }

                // An empty title or message keeps the text from the layout.
                if (title.isNotEmpty()) {
                    inflate.findViewById<TextView>(com.momovvlove.mm.R.id.tv_title).text = title
                }

                if (message.isNotEmpty()) {
                    inflate.findViewById<TextView>(com.momovvlove.mm.R.id.tv_msg).text = message
                }

                inflate.findViewById<ImageView>(com.momovvlove.mm.R.id.iv_close).setOnClickListener {
                    // The close icon counts as declining, so the callback gets false.
                    dismissPopup(this, callback, false)
                }

                inflate.findViewById<RelativeLayout>(com.momovvlove.mm.R.id.mKai_wai).apply {
                    setOnClickListener {
                        // this@popup is the PopupWindow; the inner apply's receiver is the
                        // RelativeLayout.
                        dismissPopup(this@popup, callback, false)
                    }
                    // Only transparent popups get this background color on the outer area;
                    // otherwise the layout's own background stays.
                    if (transparent) {
                        setBackgroundColor(Color.parseColor("#F2FFFFFF"))
                    }
                }

                inflate.findViewById<TextView>(com.momovvlove.mm.R.id.mKai_liji).setOnClickListener {
                    // The action button is the only path that passes true.
                    dismissPopup(this, callback, true)
                }

                // Must run before the dim step, because the popup's root view has
                // WindowManager.LayoutParams only once it is attached to a window.
                showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
                
                // Dim the window behind the popup.
                val decorView = this.contentView.rootView
                val context = this.contentView.context
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val layoutParams = decorView.layoutParams as WindowManager.LayoutParams
                layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                // 0.3 means the window behind is darkened by 30 percent.
                layoutParams.dimAmount = 0.3f
                windowManager.updateViewLayout(decorView, layoutParams)
            }
    }

    fun dismissPopup(popupWindow: PopupWindow, callback: Consumer<Boolean>?, pass: Boolean) {
        // The callback runs before the window closes. The dismiss listener also clears the field,
        // so every path ends with popupWindow null.
        callback?.accept(pass)
        popupWindow.dismiss()
        this.popupWindow = null
    }
}
