package com.momovvlove.mm

import android.content.Intent
import android.provider.Settings
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.netease.nim.demo.session.model.AckMsgViewModel
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.zentanex.social.activity.wallet.MymoneyActivity
import com.zentanex.social.components.user.profile.UserProfileActivity
import com.zentanex.social.light.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Chat glue: the new-message tip, the chat screen's peer and billing, the card message, recent contacts. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @Test
    fun anIncomingMessageShowsItsTipAndTheTipOpensTheChat() {
        // Waiting for "首页" makes sure the main screen is up before a message arrives for it to
        // show.
        val host = Host.withBackend().launcher().run().signIn().waitFor("首页")
        Host.im("13900139000", "你好")
        host.run()
        assertTrue(host.visibleText().toString(), "用户9000" in host.visibleText())
        host.tap("用户9000")
        assertEquals(P2PMessageActivity::class.java, host.top.javaClass)
        // The tip opens a chat with the sender's IM account, passed as EXTRA_ACCOUNT.
        assertEquals(Backend.user("13900139000")!!.accid, host.top.intent.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT))
    }

    /** Signs in, has the peer send a message and opens the chat from its tip. */
    private fun chatWithPeer(): Pair<Host, Backend.User> {
        // Shared by the chat-screen tests; it returns the host with the chat open and the peer
        // whose profile was changed.
        val host = Host.withBackend().launcher().run().signIn().waitFor("首页")
        Host.im("13900139000", "你好")
        val peer = Backend.user("13900139000")!!
        // The profile is changed after the message was sent but before the chat opens, so the chat
        // must fetch the peer's current data.
        peer.nickname = "小雨"
        peer.city = "杭州"
        peer.labels = listOf("旅行", "电影")
        host.run().tap("用户9000")
        // Waiting for the new nickname ensures the chat has loaded the changed profile.
        return host.waitFor("小雨") to peer
    }

    @Test
    fun theChatShowsThePeersLatestNameAndCardAndTheCardOpensTheProfile() {
        val (host, peer) = chatWithPeer()
        val text = host.visibleText()
        assertTrue(text.toString(), text.containsAll(listOf("小雨", "杭州", "18岁", "保密", "可以跟他聊聊：", "旅行", "电影", "用户9000：你好")))
        assertFalse("真人认证" in text)
        // Tapping the card's city opens the peer's profile, with the backend id as its ID extra.
        host.tap("杭州")
        assertEquals(UserProfileActivity::class.java, host.top.javaClass)
        assertEquals(peer.id, host.top.intent.getStringExtra("ID"))
    }

    @Test
    fun aMessageThatCantBePaidIsNotSentAndAPaidOneIs() {
        val (host, _) = chatWithPeer()
        val me = Backend.user("13800138000")!!
        // Sets the first EditText under the chat's decor view, taps send and waits for the text
        // expected afterwards.
        fun send(text: String, then: String): List<String> {
            input(host.top.window.decorView)!!.setText(text)
            return host.tap("发送").waitFor(then).visibleText()
        }
        val refused = send("在吗", "余额不足，无法继续聊天")
        assertTrue(refused.toString(), "toast: 余额不足，请先充值" in refused)
        // A refused message never reaches NimServer.
        assertFalse(NimServer.messages.any { it.content == "在吗" })

        // Closes the refusal prompt before the balance is topped up.
        host.tap("关闭")
        me.balance = 25
        val sent = send("在吗", "与小雨聊天每条消息消耗10钻石")
        assertTrue(sent.toString(), "我：在吗" in sent && "与小雨聊天每条消息消耗10钻石" in sent)
        assertTrue(NimServer.messages.any { it.content == "在吗" && it.fromAccount == me.accid })
        // One message costs 10, so a balance of 25 drops to 25 − 10 = 15.
        assertEquals(15, me.balance)
    }

    @Test
    fun theLightMessagePageListsTheChatsAndItsHelpersClearPinAndDelete() {
        val host = Host.withBackend().launcher().run().signIn().waitFor("首页")
        Host.im("13900139000", "你好")
        Host.im("13700137000", "在吗")
        // HomeActivity is started by class name on top of the main screen, as another launcher
        // entry would.
        host.start(Intent().setClassName(RuntimeEnvironment.getApplication(), HomeActivity::class.java.name)).run(800)
        // The names come in after the rows (RecentUserInfoObserver); the newest chat is first.
        var text = host.tap("消息").waitFor("用户9000").visibleText()
        // indexOf returns −1 when a name is missing, which falls outside 0 until the other's
        // index; each of the two chats must show one unread badge "1".
        assertTrue(text.toString(), text.indexOf("用户7000") in 0 until text.indexOf("用户9000") && text.count { it == "1" } == 2)
        assertTrue(text.toString(), "在吗" in text && "在线" in text)

        // Marking all as read removes every "1" badge.
        text = host.tap("全部已读").visibleText()
        assertFalse(text.toString(), "1" in text)

        // The long press opens a menu, and frames lets it appear before the tap.
        row(host, "用户9000").performLongClick()
        host.frames()
        // Pinning moves 用户9000 above the newer 用户7000 and labels it "置顶".
        text = host.tap("置顶该聊天").visibleText()
        assertTrue(text.toString(), text.indexOf("用户9000") < text.indexOf("用户7000") && "置顶" in text)

        val row = row(host, "用户7000")
        val list = row.parent as RecyclerView
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        // A swipe to the left across the row: for a list width w, step s is at x = w·(1 − s/10) −
        // 1, so it goes from w − 1 at step 0 to w/10 − 1 at step 9, 20 ms per step.
        fun touch(action: Int, step: Int) = list.dispatchTouchEvent(
            MotionEvent.obtain(start, start + step * 20L, action, list.width * (1f - step / 10f) - 1, y, 0))
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..9) touch(MotionEvent.ACTION_MOVE, step)
        touch(MotionEvent.ACTION_UP, 9)
        // 1500 ms of frames let the swipe's animation end, removing 用户7000 while 用户9000 stays.
        text = host.frames(1500).visibleText()
        assertTrue(text.toString(), "用户9000" in text && "用户7000" !in text)
    }

    @Test
    fun aTeamMessagesReadReceiptsComeFromTheTeamService() {
        val host = Host.withBackend().launcher().run().signIn().waitFor("首页")
        // Team t1 holds the signed-in user and two others; only yx20001 has acked the message.
        NimServer.createTeam("t1", listOf(Backend.user("13800138000")!!.accid, "yx20001", "yx20002"))
        val message = MessageBuilder.createTextMessage("t1", SessionTypeEnum.Team, "大家好")
        NimServer.ackTeamMessage(message, "yx20001")
        val model = AckMsgViewModel()
        model.init(message)
        // A second init with a message for another team, t2, must leave the value read below as
        // t1's ack split.
        model.init(MessageBuilder.createTextMessage("t2", SessionTypeEnum.Team, "另一条"))
        host.run()
        val info = model.teamMsgAckInfo.value!!
        // The signed-in user's accid is in neither list, only the other two members.
        assertEquals(listOf("yx20001") to listOf("yx20002"), info.ackAccountList to info.unAckAccountList)
    }

    @Test
    fun aBroadcastShowsInTheFloatWindowOnceOverlaysAreAllowedAndItsTapOpensTheWallet() {
        val host = Host.withBackend().launcher().run().signIn().waitFor("首页")
        NimServer.broadcast("""{"type":"2","sourcename":"小雨","num":"100","avatar":""}""")
        // The tap on "去开启" goes to Host.answer, which grants the overlay permission and returns a
        // result to the asking screen.
        host.run().tap("去开启")
        assertTrue(Settings.canDrawOverlays(host.top))
        // The banner's text is built from the broadcast's sourcename and num.
        val text = host.waitFor("小雨充值了 100 钻石").visibleText()
        assertTrue(text.toString(), "小雨充值了 100 钻石" in text)
        host.tap("小雨充值了 100 钻石")
        assertEquals(MymoneyActivity::class.java, host.top.javaClass)
    }

    @Test
    fun withoutTheOverlayPermissionABroadcastAsksForItAndARefusalIsNotAskedAgain() {
        val host = Host.withBackend().launcher().run().signIn().waitFor("首页")
        NimServer.broadcast("""{"type":"5","sourcename":"小雨"}""")
        val asked = host.run().visibleText()
        assertTrue(asked.toString(), "使用浮窗功能，需要您授权悬浮窗权限。" in asked)
        // Declining is remembered: Host.withBackend clears that flag, so one test's decline does
        // not carry into another.
        host.tap("取消")
        NimServer.broadcast("""{"type":"5","sourcename":"小雨"}""")
        val text = host.run().frames().visibleText()
        // After the refusal, a second broadcast neither asks again nor shows its banner.
        assertFalse(text.toString(), "使用浮窗功能，需要您授权悬浮窗权限。" in text || "超级SVIP 小雨 上线了" in text)
    }

    /** The list row showing [name]. */
    private fun row(host: Host, name: String): View {
        // Depth-first search for a TextView whose text equals the name exactly.
        fun find(view: View): View? = if (view is TextView && view.text.toString() == name) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        var view = find(host.top.window.decorView)!!
        // Climbs to the item view that is the RecyclerView's direct child; with no RecyclerView
        // above it, the cast fails once the parent is no longer a View.
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /**
     * Returns the first EditText in depth-first order, or null if there is none.
     */
    private fun input(view: View): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) input(view.getChildAt(i))?.let { return it }
        return null
    }
}
