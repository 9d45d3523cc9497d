/*
 * Drives the 我的 tab through Host against the in-process Backend. One test checks in twice on the
 * same day and reads the toast, the stored balance and the day labels after each tap. The other
 * walks a fixed table of rows and checks the screen each one must open. Both read the signed-in
 * account back from Backend by its phone number, so the assertions see what the tab's requests
 * actually stored.
 */
package com.momovvlove.mm

import android.widget.TextView
import backend.Backend
import com.zentanex.social.activity.invite.InviteActivity
import com.zentanex.social.activity.vip.VipActivity
import com.zentanex.social.activity.wallet.MymoneyActivity
import com.zentanex.social.components.main.MainActivity
import com.zentanex.social.components.main.me.visitor.VisitorListActivity
import com.zentanex.social.components.profile.EditProfileActivity
import com.zentanex.social.components.statistics.StreamerStatisticsActivity
import com.zentanex.social.video.main.me.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The 我的 tab: the check-in days, checking in, and the rows to the user's own screens. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    @Test
    fun checkingInMarksTheDayAndGivesDiamondsOnceADay() {
        val host = Host.withBackend().launcher().run().signIn().tap("我的").run()
        // A default account has no 数据统计 row. The next test registers a type "2" account, and that
        // account's table does include it.
        assertFalse(host.visibleText().contains("数据统计"))
        host.tap("签到").run()
        assertTrue(host.visibleText().contains("toast: 签到成功，获得10钻石"))
        // This checks the stored balance rather than only the toast, so a reward that showed on
        // screen but was never saved would fail here.
        assertEquals(10, Backend.user("13800138000")!!.balance)
        assertEquals("已领取", host.view<TextView>("check_in_day_text0").text)
        assertEquals("第2天", host.view<TextView>("check_in_day_text1").text)
        assertEquals("明日可领", host.view<TextView>("check_in_tip").text)

        // A second tap on the same day must be refused. The balance stays at 10, which shows no
        // second payout was made.
        host.tap("签到").run()
        assertTrue(host.visibleText().contains("toast: 今日已签到"))
        assertEquals(10, Backend.user("13800138000")!!.balance)
    }

    @Test
    fun eachRowOpensItsScreen() {
        Host.withBackend()
        // Type "2" is set before the app starts, so the 我的 tab built after sign-in includes the
        // 数据统计 row that the table below taps.
        Host.register("13800138002").type = "2"
        val host = Host().launcher().run().signIn("13800138002").tap("我的").run()
        // linkedMapOf keeps the tapping order, and each row's text doubles as the assertion
        // message when a screen is wrong.
        val rows = linkedMapOf(
            "编辑资料" to EditProfileActivity::class.java, "我的钱包" to MymoneyActivity::class.java,
            "会员中心" to VipActivity::class.java, "邀请好友" to InviteActivity::class.java,
            "谁看过我" to VisitorListActivity::class.java, "数据统计" to StreamerStatisticsActivity::class.java,
            "设置" to SettingsActivity::class.java,
        )
        for ((row, screen) in rows) {
            host.tap(row).run()
            assertEquals(row, screen, host.top.javaClass)
            // Back must return to MainActivity before the next row; otherwise the next tap would
            // search the child screen for the row text.
            host.back()
            assertEquals(MainActivity::class.java, host.top.javaClass)
        }
    }
}
