package com.momovvlove.mm

import backend.Backend
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Chat glue: the new-message tip, the chat screen's peer and billing, the card message, recent contacts. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @Test
    fun anIncomingMessageShowsItsTipAndTheTipOpensTheChat() {
        val host = Host.withBackend().launcher().run().signIn()
        Host.im("13900139000", "你好")
        host.run()
        assertTrue(host.visibleText().toString(), "用户9000" in host.visibleText())
        host.tap("用户9000")
        assertEquals(P2PMessageActivity::class.java, host.top.javaClass)
        assertEquals(Backend.user("13900139000")!!.accid, host.top.intent.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT))
    }
}
