// Part of the NetEase IM UIKit stand-in (see api/NimUIKit.kt): the recent-contacts page, one row per
// peer the signed-in account has messages with, newest first.
package com.netease.nim.uikit.business.recent

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.auth.AuthService

class RecentContactsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }

    override fun onResume() {
        super.onResume()
        val list = view as LinearLayout
        list.removeAllViews()
        val me = AuthService.account
        val latest = synchronized(NimServer) {
            NimServer.messages.filter { it.fromAccount == me || it.sessionId == me }
                .groupBy { if (it.fromAccount == me) it.sessionId else it.fromAccount }
                .map { it.value.maxByOrNull { m -> m.time }!! }
                .sortedByDescending { it.time }
        }
        if (latest.isEmpty()) list.addView(row("暂无消息"))
        latest.forEach { list.addView(row((if (it.fromAccount == me) it.sessionId else it.fromAccount) + "：" + it.content)) }
    }

    private fun row(text: String) = TextView(requireContext()).apply {
        this.text = text
        gravity = Gravity.CENTER_VERTICAL
        setPadding(32, 32, 32, 32)
    }

    // The page's private handlers that the app's merged callbacks call (UiRunnable, e_2,
    // ActionClickListener); the stand-in page has nothing for them to do.
    companion object {
        @JvmStatic
        fun n(fragment: RecentContactsFragment) {
        }

        @JvmStatic
        fun f(fragment: RecentContactsFragment, view: View) {
        }

        @JvmStatic
        fun i(fragment: RecentContactsFragment, view: View) {
        }
    }
}
