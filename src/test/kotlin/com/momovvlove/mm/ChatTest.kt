package com.momovvlove.mm

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.Backend
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nimlib.sdk.NimServer
import com.zentanex.social.components.user.profile.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chat glue: the new-message tip, the chat screen's peer and billing, the card message, recent contacts. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @Test
    fun anIncomingMessageShowsItsTipAndTheTipOpensTheChat() {
        val host = Host.withBackend().launcher().run().signIn().waitFor("首页")
        Host.im("13900139000", "你好")
        host.run()
        assertTrue(host.visibleText().toString(), "用户9000" in host.visibleText())
        host.tap("用户9000")
        assertEquals(P2PMessageActivity::class.java, host.top.javaClass)
        assertEquals(Backend.user("13900139000")!!.accid, host.top.intent.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT))
    }

    /** Signs in, has the peer send a message and opens the chat from its tip. */
    private fun chatWithPeer(): Pair<Host, Backend.User> {
        val host = Host.withBackend().launcher().run().signIn().waitFor("首页")
        Host.im("13900139000", "你好")
        val peer = Backend.user("13900139000")!!
        peer.nickname = "小雨"
        peer.city = "杭州"
        peer.labels = listOf("旅行", "电影")
        host.run().tap("用户9000")
        return host.waitFor("小雨") to peer
    }

    @Test
    fun theChatShowsThePeersLatestNameAndCardAndTheCardOpensTheProfile() {
        val (host, peer) = chatWithPeer()
        val text = host.visibleText()
        assertTrue(text.toString(), text.containsAll(listOf("小雨", "杭州", "18岁", "保密", "可以跟他聊聊：", "旅行", "电影", "用户9000：你好")))
        assertFalse("真人认证" in text)
        host.tap("杭州")
        assertEquals(UserProfileActivity::class.java, host.top.javaClass)
        assertEquals(peer.id, host.top.intent.getStringExtra("ID"))
    }

    @Test
    fun aMessageThatCantBePaidIsNotSentAndAPaidOneIs() {
        val (host, _) = chatWithPeer()
        val me = Backend.user("13800138000")!!
        fun send(text: String, then: String): List<String> {
            input(host.top.window.decorView)!!.setText(text)
            return host.tap("发送").waitFor(then).visibleText()
        }
        val refused = send("在吗", "余额不足，无法继续聊天")
        assertTrue(refused.toString(), "toast: 余额不足，请先充值" in refused)
        assertFalse(NimServer.messages.any { it.content == "在吗" })

        host.tap("关闭")
        me.balance = 25
        val sent = send("在吗", "与小雨聊天每条消息消耗10钻石")
        assertTrue(sent.toString(), "我：在吗" in sent && "与小雨聊天每条消息消耗10钻石" in sent)
        assertTrue(NimServer.messages.any { it.content == "在吗" && it.fromAccount == me.accid })
        assertEquals(15, me.balance)
    }

    private fun input(view: View): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) input(view.getChildAt(i))?.let { return it }
        return null
    }
}
