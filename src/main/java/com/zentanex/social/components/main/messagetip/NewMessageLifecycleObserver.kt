/*
 * Ties a NIM incoming-message observer to a lifecycle owner. onStart registers messageObserver
 * with observeReceiveMessage(…, true) and onStop unregisters it with false, so messages reach it
 * only while the owner is started. The other callbacks do nothing.
 */
package com.zentanex.social.components.main.messagetip

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import app.chat.popup.MessageObserver
import app.chat.popup.MessageTipState

class NewMessageLifecycleObserver(
    private val observerHolder: MessageTipState,
    private val messageObserver: MessageObserver
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) {
        with(observerHolder) {
            NIMClient.getService(MsgServiceObserve::class.java)
                .observeReceiveMessage(messageObserver, true)
        }
    }

    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    /**
     * Passing false removes the same instance that onStart registered, so each start/stop pair
     * adds and removes exactly one registration.
     */
    override fun onStop(owner: LifecycleOwner) {
        with(observerHolder) {
            NIMClient.getService(MsgServiceObserve::class.java)
                .observeReceiveMessage(messageObserver, false)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) = Unit
}
