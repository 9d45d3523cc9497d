/*
 * Tests the home tab's 附近 list, the search, 漂流瓶 and the 高颜值 offer. Other users are registered
 * through Host.register after Host.withBackend and before Host().launcher(), because withBackend
 * resets the backend and would wipe them. The default sign-in number, 13800138000, is registered
 * first where its profile needs data, so signIn then signs in as that existing user.
 */
package com.momovvlove.mm

import android.view.KeyEvent
import app.dialog.RechargeDialogs
import backend.Backend
import com.zentanex.social.activity.start.SousuoActivity
import com.zentanex.social.activity.wallet.MymoneyActivity
import com.zentanex.social.components.user.profile.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab: 附近, the search, 漂流瓶 and 高颜值. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    @Test
    fun nearbyListsTheOtherUsersAndOpensTheirProfile() {
        Host.withBackend()
        Host.register("13800138000").city = "杭州"
        val other = Host.register("13800138001").apply { city = "杭州"; age = "25"; info["bio"] = "爱旅行" }
        val host = Host().launcher().run().signIn().waitFor(other.nickname)
        // The nearby row shows age, city and "同城" separated by two spaces each, followed by the
        // bio from info.
        assertTrue(host.visibleText().containsAll(listOf("25岁  杭州  同城", "爱旅行")))
        host.tap(other.nickname).run()
        assertEquals(UserProfileActivity::class.java, host.top.javaClass)
        assertEquals(other.id, host.top.intent.getStringExtra("ID"))
    }

    @Test
    fun searchFindsAUserByIdAndKeepsTheHotSearches() {
        Host.withBackend()
        val other = Host.register("13800138001")
        val host = Host().launcher().run().signIn().click("mStart_sousuo")
        assertEquals(SousuoActivity::class.java, host.top.javaClass)
        host.tap("查找").run()
        // Searching with an empty field only shows a toast.
        assertTrue(host.visibleText().contains("toast: 请输入昵称或ID"))

        host.type("sousuo_input", other.id).tap("查找").waitFor(other.nickname).tap(other.nickname).run()
        assertEquals(other.id, host.top.intent.getStringExtra("ID"))

        // Two backs close the profile and the search screen; reopening the search shows the id
        // searched before, and tapping it finds the user again.
        host.back().back().click("mStart_sousuo").waitFor(other.id).tap(other.id).waitFor(other.nickname)
        host.type("sousuo_input", "没有这个人").tap("查找").waitFor("没有找到相关用户")
        // A term that matches nobody shows the empty message and no user's name.
        assertTrue(host.visibleText().none { it == other.nickname })
    }

    @Test
    fun bottlesAreFreeThreeTimesADayThenCostDiamondsAndTheirOwnerCanBeGreeted() {
        Host.withBackend()
        val other = Host.register("13800138001")
        val host = Host().launcher().run().signIn().tap("漂流瓶").waitFor("今日还可免费捡3次")
        // The first pick shows the other user, and greeting marks them as greeted.
        host.tap("捡一个").waitFor(other.nickname).tap("打招呼").waitFor("已打招呼")
        assertTrue(host.visibleText().contains("toast: 打招呼成功"))
        val me = Backend.user("13800138000")!!.id
        // A second greeting posted straight to the backend is refused as already done.
        assertTrue(Host.post("api/bottle/touchher", "user_id=$me&other_user_id=${other.id}").contains("已经打过招呼了"))

        // Three picks are free: after two, one is left; the third makes the next cost 10 diamonds,
        // and the fourth is refused for lack of balance.
        host.tap("捡一个").waitFor("今日还可免费捡1次").tap("捡一个").waitFor("捡一次10钻石")
        host.tap("捡一个").waitFor("余额不足，再捡一个需要10钻石").tap("去充值").run()
        assertEquals(MymoneyActivity::class.java, host.top.javaClass)
    }

    @Test
    fun theBeautyTabAsksForVipAgainAfterItsOfferIsClosedWithBack() {
        val host = Host.withBackend().launcher().run().signIn().tap("高颜值")
        val offer = RechargeDialogs.INSTANCE.popupWindow!!.contentView.rootView
        // Back is sent as a down and an up key event to the offer popup's root view, since the
        // popup window, not the activity, holds the key focus.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { offer.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        assertFalse(host.run().visibleText().contains("开通会员即可解锁高颜值专区"))
        // Leaving the tab and coming back must show the VIP offer again.
        assertTrue(host.tap("附近").tap("高颜值").visibleText().contains("开通会员即可解锁高颜值专区"))
    }
}
