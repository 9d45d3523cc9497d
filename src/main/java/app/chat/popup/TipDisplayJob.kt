/*
 * Shows queued tips one by one in a PopupWindow near the bottom of anchorView. Each window is
 * stored in holder.popup, so the close button and the timed and final dismissals all act on the
 * current one.
 */
package app.chat.popup

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.momovvlove.mm.databinding.TipNewMsgBinding
import kotlinx.coroutines.delay
import ui.ViewUtils
import common.UiHelpers

class TipDisplayJob(
    private val holder: MessageTipState,
    private val anchorView: View
) {
    /**
     * Shows queued tips one at a time until the queue is empty or the scope is cancelled, then
     * closes the tip showing and sets holder.job to null.
     */
    suspend fun run() {
        try {
        while (holder.pendingTips.isNotEmpty()) {
            // Removes from the front, so tips appear in the order they were queued.
            val tip = holder.pendingTips.removeFirst()

            val binding = TipNewMsgBinding.inflate(LayoutInflater.from(anchorView.context), null, false)
            val ivAvatar = binding.ivAvatar
            val ivClose = binding.ivClose
            val tvName = binding.tvName
            val clTip = binding.root

            com.bumptech.glide.Glide.with(ivAvatar)
                .load(tip.avatar)
                .circleCrop()
                .into(ivAvatar)
            tvName.text = tip.name
            ivClose.setOnClickListener {
                holder.popup?.dismiss()
            }

            if (ViewUtils.findActivity(anchorView) != null) {
                clTip.setOnClickListener(ChatClickListener(holder, anchorView, tip))
            }
        val popupWindow = PopupWindow(clTip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        holder.popup = popupWindow
        // Offsets from bottom gravity: x is the screen width minus 29 dp, y is anchorView's
        // measured height.
        popupWindow.showAtLocation(anchorView,Gravity.BOTTOM,
            UiHelpers.screenWidth() - UiHelpers.dp(29),anchorView.measuredHeight)
            // Each tip shows for 3 s, then 2 s pass before the next, so three queued tips take
            // about 15 s.
            delay(3000)
            holder.popup?.dismiss()
            delay(2000)
    }
        } finally {
            // Also runs on cancellation, so a tip cut off mid-delay is still dismissed.
            holder.popup?.dismiss()
            holder.job = null
        }
}

}
