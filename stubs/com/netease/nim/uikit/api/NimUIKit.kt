// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), which no registry serves: sign-in and
// sign-out of the IM account through the IM SDK stand-in.
package com.netease.nim.uikit.api

import android.content.Context
import com.netease.nim.uikit.api.model.proxy.INavigationProvider
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable
import com.netease.nim.uikit.api.model.user.IUserInfoProvider
import com.netease.nim.uikit.api.model.user.UserInfoObservable
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.impl.cache.StickTopCache
import com.netease.nim.uikit.interfaces.IModuleProxy
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

object NimUIKit {
    @JvmStatic
    fun login(info: LoginInfo, callback: RequestCallback<LoginInfo>?): AbortableFuture<LoginInfo> =
        NIMClient.getService(AuthService::class.java).login(info).also {
            it.setCallback(object : RequestCallback<LoginInfo> {
                override fun onSuccess(param: LoginInfo) {
                    StickTopCache.init(NIMClient.getService(MsgService::class.java).queryStickTopSessionBlock())
                    callback?.onSuccess(param)
                }

                override fun onFailed(code: Int) {
                    callback?.onFailed(code)
                }

                override fun onException(exception: Throwable?) {
                    callback?.onException(exception)
                }
            })
        }

    @JvmStatic
    fun logout() = NIMClient.getService(AuthService::class.java).logout()

    @JvmStatic
    fun getAccount(): String? = NIMClient.getService(AuthService::class.java).account

    /** Opens the one-to-one chat with the account; vip is the peer's VIP flag as the host knows it. */
    @JvmStatic
    fun startP2PSession(context: Context, account: String?, vip: String?) =
        P2PMessageActivity.start(context, account, vip)

    /** Opens the one-to-one chat with the account. */
    @JvmStatic
    fun startP2PSession(context: Context, account: String?) = P2PMessageActivity.start(context, account, null)

    private val userInfoProvider = IUserInfoProvider()

    @JvmStatic
    fun getUserInfoProvider(): IUserInfoProvider = userInfoProvider

    private val userInfoObservable = UserInfoObservable()

    @JvmStatic
    fun getUserInfoObservable(): UserInfoObservable = userInfoObservable

    private val onlineStateChangeObservable = OnlineStateChangeObservable()

    @JvmStatic
    fun getOnlineStateChangeObservable(): OnlineStateChangeObservable = onlineStateChangeObservable

    /** The host's screens the UIKit links to (report, browser); the UIKit's own default does nothing. */
    private var navigationProvider: INavigationProvider = object : INavigationProvider {}

    @JvmStatic
    fun getNavigationProvider(): INavigationProvider = navigationProvider

    @JvmStatic
    fun setNavigationProvider(provider: INavigationProvider) {
        navigationProvider = provider
    }

    /** What the host tells the UIKit about itself; until it sets one, the signed-in IM account and nothing else. */
    private var moduleProxy: IModuleProxy = object : IModuleProxy {
        override val account: String get() = NimUIKit.getAccount().orEmpty()
        override val channelName: String? get() = null
        override val myUserId: String get() = ""
        override val isAudit: Boolean get() = false
    }

    @JvmStatic
    fun getModuleProxy(): IModuleProxy = moduleProxy

    @JvmStatic
    fun setModuleProxy(proxy: IModuleProxy) {
        moduleProxy = proxy
    }

    /** The view holders of custom messages, by the class of their attachment. */
    val msgViewHolders = HashMap<Class<out MsgAttachment>, Class<out MsgViewHolderBase>>()

    /** The chat shows messages with that attachment through that holder. */
    @JvmStatic
    fun registerMsgItemViewHolder(attach: Class<out MsgAttachment>, viewHolder: Class<out MsgViewHolderBase>) {
        msgViewHolders[attach] = viewHolder
    }
}
