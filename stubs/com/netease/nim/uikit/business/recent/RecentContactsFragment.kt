// Part of the NetEase IM UIKit stand-in (see api/NimUIKit.kt): the recent-contacts page, one row per
// peer the signed-in account has messages with, newest first: the peer's name, the latest message and
// the unread count; a tap opens the chat.
package com.netease.nim.uikit.business.recent

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

class RecentContactsFragment : Fragment() {
    private val recentObserver = Observer<List<RecentContact>> { show(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentObserver, true)
        refresh()
    }

    override fun onDestroyView() {
        NIMClient.getService(MsgServiceObserve::class.java).observeRecentContact(recentObserver, false)
        super.onDestroyView()
    }

    private fun refresh() = show(NIMClient.getService(MsgService::class.java).queryRecentContactsBlock())

    private fun show(recents: List<RecentContact>) {
        val list = view as? LinearLayout ?: return
        list.removeAllViews()
        if (recents.isEmpty()) list.addView(text("暂无消息"))
        recents.forEach { recent ->
            // A name not fetched yet shows the account until the IM server's info comes.
            if (NimUIKit.getUserInfoProvider().getUserInfo(recent.contactId) == null) {
                NimUIKit.getUserInfoProvider().getUserInfoAsync(recent.contactId, object : SimpleCallback<NimUserInfo?> {
                    override fun onResult(success: Boolean, result: NimUserInfo?, code: Int) {
                        if (success) refresh()
                    }
                })
            }
            list.addView(LinearLayout(requireContext()).apply {
                addView(LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    addView(text(UserInfoHelper.getUserName(recent.contactId)))
                    addView(text(recent.content))
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                if (recent.unreadCount > 0) addView(text(recent.unreadCount.toString()))
                setOnClickListener { NimUIKit.startP2PSession(context, recent.contactId) }
            })
        }
    }

    private fun text(text: String?) = TextView(requireContext()).apply {
        this.text = text
        gravity = Gravity.CENTER_VERTICAL
        setPadding(32, 16, 32, 16)
    }

    // The page's private handlers that the app's merged callbacks call (UiRunnable, PageClickListener,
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
