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
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage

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
        return InvocationFuture {
            if (failure != null) throw failure
            null
        }
    }
}

object MsgServiceObserve {
    private val observers = ArrayList<Observer<in List<IMMessage>>>()

    /** An observer of any wider kind of event (Observer<Object>) may observe the received messages too. */
    fun observeReceiveMessage(observer: Observer<in List<IMMessage>>, register: Boolean) {
        if (register) observers += observer else observers -= observer
    }

    internal fun notifyReceived(messages: List<IMMessage>) {
        Handler(Looper.getMainLooper()).post { observers.toList().forEach { it.onEvent(messages) } }
    }
}
