/*
 * Checks the message tab for two roles, confirming what was sent through the NIM server stub's
 * message list and the Backend's user list. The first test signs in as a user whose type is set to
 * 2. The second signs in as the default user and receives a message sent through Host.im.
 */
package com.momovvlove.mm

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nimlib.sdk.NimServer
import com.zentanex.social.components.user.profile.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message tab: a streamer's 用户 page (greet a user, chat with them, open their profile) and a user's chats. */
@RunWith(RobolectricTestRunner::class)
class MessageTabTest {
    @Test
    fun aStreamerGreetsAUserAndOpensTheirChatAndProfile() {
        Host.withBackend()
        val other = Host.register("13800138001")
        // type is changed before signing in as this user, so it already holds at login.
        val streamer = Host.register("13800138002").apply { type = "2" }
        val host = Host().launcher().run().signIn("13800138002").tap("消息").tap("用户").waitFor(other.nickname)

        host.tap("打招呼")
        // An empty greeting is refused with a toast, which visibleText reports with a toast:
        // prefix.
        assertTrue(host.visibleText().contains("toast: 请输入打招呼的文案"))
        host.type("mUser_edit", "你好呀").tap("打招呼").run()
        // After greeting, the row's button reads 已撩 and exactly one message has gone to the other
        // user's accid. The backend's user list for the streamer also flags sayhello 1.
        assertEquals("已撩", host.view<TextView>("mYonghu_hujiao").text)
        assertEquals(listOf(other.accid to "你好呀"), NimServer.messages.map { it.sessionId to it.content })
        assertTrue(Host.post("api/user/userlist", "user_id=${streamer.id}").contains("\"sayhello\":1"))

        host.tap(other.nickname).run()
        assertEquals(P2PMessageActivity::class.java, host.top.javaClass)
        assertEquals(other.accid, host.top.intent.getStringExtra("account"))
        host.back().run(1000)
        // The first row's avatar image opens the profile, with the other user's id as ID.
        host.view<RecyclerView>("mUser_recy").getChildAt(0).findViewById<android.view.View>(com.momovvlove.mm.R.id.mYonghu_image).performClick()
        host.run()
        assertEquals(UserProfileActivity::class.java, host.top.javaClass)
        assertEquals(other.id, host.top.intent.getStringExtra("ID"))
    }

    @Test
    fun aUsersChatListShowsTheSendersNameAndOpensTheChat() {
        val host = Host.withBackend().launcher().run().signIn().tap("消息")
        Host.im("13900139000", "你好呀")
        val peer = Backend.user("13900139000")!!
        // The new-message tip, which shows the name too, goes after 3 s.
        host.run(4000).waitFor(peer.nickname)
        // The chat row shows the sender's nickname, the text and an unread count of 1. On failure,
        // the assertion message is the visible text.
        assertTrue(host.visibleText().toString(), host.visibleText().containsAll(listOf(peer.nickname, "你好呀", "1")))
        host.tap(peer.nickname)
        assertEquals(P2PMessageActivity::class.java, host.top.javaClass)
        assertEquals(peer.accid, host.top.intent.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT))
    }
}
