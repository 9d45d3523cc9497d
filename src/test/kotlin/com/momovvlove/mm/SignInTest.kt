/*
 * Checks sign-in by SMS code against Backend. A good sign-in must set AccountManager's user id and
 * the NIM account to the Backend user's ids. The four tabs must each switch the ViewPager and show
 * their fragment. A type "2" account's message tab is MessageTabFragment instead of the recent
 * contacts list. A wrong code must leave the user on LoginActivity, logged out.
 */
package com.momovvlove.mm

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.network.AccountManager
import backend.Backend
import com.flyco.tablayout.CommonTabLayout
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.recent.RecentContactsFragment
import com.zentanex.social.components.main.MainActivity
import com.zentanex.social.video.account.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ui.MessageTabFragment
import ui.DailyCheckInFragment
import ui.StartFragment
import ui.ZongVideoFragment

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun signInReachesTheMainScreenWithItsFourTabs() {
        val host = Host.withBackend().launcher().run().signIn()
        assertEquals(MainActivity::class.java, host.top.javaClass)
        val user = Backend.user("13800138000")!!
        assertEquals(user.id, AccountManager.getInstance().userId)
        assertEquals(user.accid, NimUIKit.getAccount())

        val tabBar = host.view<CommonTabLayout>("main_tab_bar")
        // The tab labels are read from the bar's children in order.
        assertEquals(listOf("首页", "视频秀", "消息", "我的"), (0 until tabBar.childCount).map { (tabBar.getChildAt(it) as TextView).text })
        val pager = host.view<ViewPager>("main_viewpager")
        val expected = listOf(StartFragment::class.java, ZongVideoFragment::class.java, RecentContactsFragment::class.java, DailyCheckInFragment::class.java)
        for (position in 0..3) {
            tabBar.getChildAt(position).performClick()
            host.run()
            assertEquals(position, pager.currentItem)
            // A pager keeps neighbouring pages attached, so only fragments that are resumed and
            // shown count as the current page.
            val shown = (host.top as FragmentActivity).supportFragmentManager.fragments.filter { it.isResumed && it.view?.isShown == true }
            assertTrue(shown.any { it.javaClass == expected[position] })
        }
    }

    @Test
    fun aStreamersMessageTabIsTheFansPage() {
        Host.withBackend()
        Host.register("13800138002").type = "2"
        val host = Host().launcher().run().signIn("13800138002")
        host.view<CommonTabLayout>("main_tab_bar").getChildAt(2).performClick()
        host.run()
        // Here only the resumed state is checked; the recent contacts list must not be resumed at
        // all.
        val shown = (host.top as FragmentActivity).supportFragmentManager.fragments.filter { it.isResumed }
        assertTrue(shown.any { it is MessageTabFragment })
        assertFalse(shown.any { it is RecentContactsFragment })
    }

    @Test
    fun aWrongSmsCodeKeepsTheSignInScreen() {
        val host = Host.withBackend().launcher().run()
        host.type("et_phone", "13800138001").click("tv_get_code")
        // This picks a code that surely differs from the one Backend sent: 000000, or 111111 if
        // 000000 happens to be the real code.
        host.type("et_code", "000000".takeIf { it != Backend.sms["13800138001"] } ?: "111111").click("btn_login")
        assertEquals(LoginActivity::class.java, host.top.javaClass)
        // The error is read from the latest toast, not from the screen's text.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(AccountManager.getInstance().isLoggedIn)
    }
}
