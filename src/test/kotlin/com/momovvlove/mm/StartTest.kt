/*
 * Launches the app with no backend set up and no sign-in, and checks that the first screen is
 * LoginActivity showing its phone-login texts.
 */
package com.momovvlove.mm

import com.zentanex.social.video.account.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun theLauncherIsTheSignInScreen() {
        val host = Host().launcher().run()
        assertEquals(LoginActivity::class.java, host.top.javaClass)
        assertTrue(host.visibleText().containsAll(listOf("手机号登录", "请输入手机号", "获取验证码", "登录")))
    }
}
