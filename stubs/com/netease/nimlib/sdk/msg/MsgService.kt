// Part of the NetEase IM SDK stand-in (see NIMClient.kt): messages, kept in NimServer.
package com.netease.nimlib.sdk.msg

import android.os.Handler
import android.os.Looper
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NimException
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.BroadcastMessage
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo

object MessageBuilder {
    @JvmStatic
    fun createTextMessage(sessionId: String?, sessionType: SessionTypeEnum, text: String?): IMMessage =
        IMMessage(sessionId.orEmpty(), sessionType, AuthService.account.orEmpty(), text.orEmpty())

    /** A message carrying an attachment; content is the text shown where the payload is not. */
    @JvmStatic
    fun createCustomMessage(
        sessionId: String?, sessionType: SessionTypeEnum, content: String?,
        attachment: MsgAttachment?, config: CustomMessageConfig?,
    ): IMMessage = createTextMessage(sessionId, sessionType, content).also {
        it.attachment = attachment
        it.config = config
    }
}

object MsgService {
    /**
     * Stores the message as sent by the signed-in account at once, whether or not the caller sets a
     * callback on the result; fails with 1000 while signed out.
     */
    fun sendMessage(message: IMMessage, resend: Boolean): InvocationFuture<Void?> {
        val failure = if (AuthService.account == null) NimException(1000) else null
        if (failure == null) synchronized(NimServer) { NimServer.messages += message }
        if (failure == null) MsgServiceObserve.notifyRecent()
        return InvocationFuture {
            if (failure != null) throw failure
            null
        }
    }

    /** The signed-in account's recent sessions, newest first. */
    fun queryRecentContactsBlock(): List<RecentContact> = NimServer.recentContacts(AuthService.account)

    /** Takes the session off the recent list; its messages stay. */
    fun deleteRecentContact(recent: RecentContact) = NimServer.deleteRecent(AuthService.account, recent.contactId)

    fun clearUnreadCount(account: String, sessionType: SessionTypeEnum) {
        NimServer.clearUnread(AuthService.account, account)
        MsgServiceObserve.notifyRecent()
    }

    fun clearAllUnreadCount() {
        NimServer.clearUnread(AuthService.account, null)
        MsgServiceObserve.notifyRecent()
    }

    /** Pins the session to the top of the recent list; the pin's observers hear of it. */
    fun addStickTopSession(sessionId: String, sessionType: SessionTypeEnum, ext: String?): InvocationFuture<StickTopSessionInfo> {
        val info = StickTopSessionInfo(sessionId, sessionType, ext, System.currentTimeMillis())
        NimServer.stickTop(AuthService.account, info)
        MsgServiceObserve.notifyStickTop(info)
        return InvocationFuture { info }
    }

    fun queryStickTopSessionBlock(): List<StickTopSessionInfo> = NimServer.stickTops(AuthService.account)
}

object MsgServiceObserve {
    private val observers = ArrayList<Observer<in List<IMMessage>>>()

    /** An observer of any wider kind of event (Observer<Object>) may observe the received messages too. */
    fun observeReceiveMessage(observer: Observer<in List<IMMessage>>, register: Boolean) {
        if (register) observers += observer else observers -= observer
    }

    internal fun notifyReceived(messages: List<IMMessage>) {
        Handler(Looper.getMainLooper()).post { observers.toList().forEach { it.onEvent(messages) } }
        notifyRecent()
    }

    private val recentObservers = ArrayList<Observer<in List<RecentContact>>>()

    /** Hears the signed-in account's recent sessions whenever a message or an unread count changes them. */
    fun observeRecentContact(observer: Observer<in List<RecentContact>>, register: Boolean) {
        if (register) recentObservers += observer else recentObservers -= observer
    }

    internal fun notifyRecent() {
        Handler(Looper.getMainLooper()).post {
            val recents = MsgService.queryRecentContactsBlock()
            recentObservers.toList().forEach { it.onEvent(recents) }
        }
    }

    private val broadcastObservers = ArrayList<Observer<BroadcastMessage>>()

    fun observeBroadcastMessage(observer: Observer<BroadcastMessage>, register: Boolean) {
        if (register) broadcastObservers += observer else broadcastObservers -= observer
    }

    internal fun notifyBroadcast(message: BroadcastMessage) {
        Handler(Looper.getMainLooper()).post { broadcastObservers.toList().forEach { it.onEvent(message) } }
    }

    /** A new start of the IM: no client observes broadcasts yet. */
    internal fun forgetBroadcastObservers() = broadcastObservers.clear()

    private val stickTopAddObservers = ArrayList<Observer<in StickTopSessionInfo>>()

    fun observeAddStickTopSession(observer: Observer<in StickTopSessionInfo>, register: Boolean) {
        if (register) stickTopAddObservers += observer else stickTopAddObservers -= observer
    }

    internal fun notifyStickTop(info: StickTopSessionInfo) {
        Handler(Looper.getMainLooper()).post { stickTopAddObservers.toList().forEach { it.onEvent(info) } }
    }
}
