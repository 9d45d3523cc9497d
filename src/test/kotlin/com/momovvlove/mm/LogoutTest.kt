/*
 * Checks the two ways a signed-in session ends: the settings logout item and a kick-out from the
 * NIM server. Both must reach the state checked by assertSignedOut: only the sign-in screen,
 * AccountManager signed out, and no NIM account.
 */
package com.momovvlove.mm

import android.content.Intent
import app.network.AccountManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.NimServer
import com.zentanex.social.components.main.MainActivity
import com.zentanex.social.video.account.login.LoginActivity
import com.zentanex.social.video.main.me.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    private fun assertSignedOut(host: Host) {
        // Compares the whole list of open screens, so any screen left beside sign-in fails the
        // check.
        assertEquals(listOf(LoginActivity::class.java), host.screens.map { it.get().javaClass })
        assertFalse(AccountManager.getInstance().isLoggedIn)
        assertNull(NimUIKit.getAccount())
    }

    @Test
    fun settingsLogoutClosesTheOpenScreensAndShowsSignIn() {
        val host = Host.withBackend().launcher().run().signIn()
        host.start(Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)).run()
        // Main and settings are both open before the logout, so it has to close both.
        assertEquals(listOf(MainActivity::class.java, SettingsActivity::class.java), host.screens.map { it.get().javaClass })
        host.click("logout_item")
        assertSignedOut(host)
    }

    @Test
    fun beingKickedOutSignsOut() {
        val host = Host.withBackend().launcher().run().signIn()
        NimServer.kickOut()
        host.run()
        assertSignedOut(host)
    }
}
