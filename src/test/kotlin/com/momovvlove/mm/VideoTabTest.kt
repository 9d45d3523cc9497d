/*
 * Robolectric tests that drive the app through Host. A shared helper signs in next to a second
 * user who owns one video. The tests then tap that user's card to check the diamond charge, the
 * wallet redirect and likes, and check that the tab survives switching to another tab.
 */
package com.momovvlove.mm

import backend.Backend
import com.zentanex.social.activity.VideoActivity
import com.zentanex.social.activity.wallet.MymoneyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The 视频秀 tab: the users' videos, watched for diamonds once each, and praised. */
@RunWith(RobolectricTestRunner::class)
class VideoTabTest {
    /** Signs in while another user has a video, and opens the 视频秀 tab on that user's card. */
    private fun videoTab(): Pair<Host, String> {
        Host.withBackend()
        val other = Host.register("13800138001").apply { age = "22" }
        Host.video("13800138001", "http://127.0.0.1/v.mp4")
        // The label must match the card exactly, including the two spaces, and its 22 comes from
        // the age set above.
        val card = "${other.nickname}  22岁"
        return Host().launcher().run().signIn().tap("视频秀").waitFor(card) to card
    }

    @Test
    fun aVideoCostsDiamondsOnceAndAShortBalanceOpensTheWallet() {
        val (host, card) = videoTab()

        host.tap(card).waitFor("余额不足，看视频需要10钻石").tap("去充值").run()
        assertEquals(MymoneyActivity::class.java, host.top.javaClass)
        host.back()

        // Fifteen diamonds pay for one 10-diamond view but not two, so the 5 left at the end shows
        // that the second tap was free.
        val me = Backend.user("13800138000")!!.apply { balance = 15 }
        host.tap(card).run()
        assertEquals(VideoActivity::class.java, host.top.javaClass)
        assertEquals("http://127.0.0.1/v.mp4", host.top.intent.getStringExtra("video"))
        host.back().tap(card).run()
        assertEquals(VideoActivity::class.java, host.top.javaClass)
        assertEquals(5, me.balance)

        // The second press is refused, so a user can like a video only once.
        host.back().tap("♥").run()
        assertTrue(host.visibleText().contains("toast: 点赞成功"))
        host.tap("♥").run()
        assertTrue(host.visibleText().contains("toast: 已经赞过了"))
    }

    @Test
    fun theVideoTabStillShowsItsPagesAfterAnotherTab() {
        val (host, card) = videoTab()
        host.tap("我的").tap("视频秀").waitFor(card)
        assertTrue(host.visibleText().toString(), card in host.visibleText())
    }
}
