/*
 * Sets up the process at start: stores the application as the shared context, copies the account's
 * user id into DemoCache, then hands the chat UI kit what it asks of the app. The kit's proxies
 * are getters, so they read account state each time they are queried rather than once at start.
 */
package com.netease.nim.demo

import android.app.Application
import android.content.Context
import android.content.Intent
import app.config.ChannelUtils
import app.network.AccountManager
import com.netease.nim.demo.session.viewholder.MsgViewHolderUserInfo
import com.netease.nim.uikit.UIKitManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.extension.UserInfoAttachment
import com.netease.nim.uikit.api.model.proxy.INavigationProvider
import com.netease.nim.uikit.interfaces.IModuleProxy
import com.zentanex.social.video.main.me.settings.report.ReportActivity
import common.AppContextHolder

class NimApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Preferences and LogoutHelper read the context from here.
        AppContextHolder.context = this
        // A null id becomes an empty string in DemoCache.
        DemoCache.setUserId(AccountManager.getInstance().getUserId())
        initUIKit()
    }

    /** What the chat needs from the app: the signed-in user and channel, the report screen, and the card message's view. */
    private fun initUIKit() {
        NimUIKit.setModuleProxy(object : IModuleProxy {
            override val account: String get() = NimUIKit.getAccount().orEmpty()
            override val channelName: String get() = ChannelUtils.getChannel()
            override val myUserId: String get() = DemoCache.getUserId()
            override val isAudit: Boolean get() = false
        })
        UIKitManager.getInstance().hongdianinterface = object : UIKitManager.HongdianInterface {
            override val isStreamer: Boolean get() = AccountManager.getInstance().isAnchor()
            // Any member type other than "1" counts as VIP, including an empty or unknown value.
            override val isVip: Boolean get() = AccountManager.getInstance().getMemberType() != "1"
        }
        // 举报 on a profile reports the user it shows.
        NimUIKit.setNavigationProvider(object : INavigationProvider {
            override fun toReport(ctx: Context) {
                // The reported id is whatever detailId holds when 举报 is tapped, not a value fixed
                // when the provider is set.
                ctx.startActivity(Intent(ctx, ReportActivity::class.java).putExtra("ID", AccountManager.getInstance().detailId))
            }
        })
        NimUIKit.registerMsgItemViewHolder(UserInfoAttachment::class.java, MsgViewHolderUserInfo::class.java)
    }
}
