/*
 * Turns one incoming IM message into a Msg tip and publishes it on NewMessages.messageEvents. The
 * sender's info comes from the UIKit provider's cache if present, otherwise from its async lookup,
 * which suspendCoroutine and UserInfoCallback turn into a suspending call. Nothing is published
 * for empty content or when no sender info is found.
 */
package app.chat.popup

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class NewMessageJob(
    private val message: IMMessage,
    private val holder: NewMessages
) {
    suspend fun run() {
        val senderId = message.fromAccount
        val content = message.content
        // Empty text ends the job before any user-info lookup is made.
        if (content.isNullOrEmpty()) return

        // Try cached user info first
        val cachedInfo = NimUIKit.getUserInfoProvider().getUserInfo(senderId)
        val tip = if (cachedInfo != null) {
            Msg(
                id = cachedInfo.account,
                avatar = cachedInfo.avatar,
                name = cachedInfo.name,
                msg = content
            )
        } else {
            // Suspends run until UserInfoCallback resumes the continuation with the lookup result.
            val userInfo = suspendCoroutine<NimUserInfo?> { continuation ->
                NimUIKit.getUserInfoProvider().getUserInfoAsync(
                    senderId,
                    UserInfoCallback(continuation)
                )
            }
            userInfo?.let {
                Msg(
                    id = it.account,
                    avatar = it.avatar,
                    name = it.name,
                    msg = content
                )
            }
        }

        tip?.let { holder.messageEvents.setValue(it) }
    }

    private class UserInfoCallback<T>(
        private val continuation: Continuation<NimUserInfo?>
    ) : SimpleCallback<T> {

        override fun onResult(success: Boolean, result: T, code: Int) {
            // The success flag and code are not checked, so a null result leaves tip null and
            // nothing is published.
            continuation.resume(result as NimUserInfo?)
        }
    }
}
