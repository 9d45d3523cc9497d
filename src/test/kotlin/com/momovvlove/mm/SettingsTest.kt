/*
 * Covers the account screens reached from 我的 → 设置 and from HomeActivity's own settings entry.
 * After each action, it checks the lists Backend records (feedbacks, reports, cancellations) and
 * the screen stack. Some tests start HomeActivity or NewDetailsActivity directly with an explicit
 * intent. The report test first writes the CHANNEL metadata so the report entry shows. Statistics
 * are seeded by calling Backend.routes handlers directly before the streamer signs in.
 */
package com.momovvlove.mm

import android.content.ComponentName
import android.content.Intent
import android.webkit.WebView
import app.network.AccountManager
import com.fentenex.iris.common.components.browser.BrowserActivity
import com.zentanex.social.video.main.me.settings.SettingsActivity
import backend.Backend
import backend.cancellations
import backend.feedbacks
import backend.reports
import com.zentanex.social.activity.start.NewDetailsActivity
import com.zentanex.social.light.activity.HomeActivity
import com.zentanex.social.video.account.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The user's own account: settings, feedback, reports, a streamer's statistics and deleting the account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {
    @Test
    fun feedbackIsSentWithAPicture() {
        MediaStoreProvider.install()
        val host = Host.withBackend().launcher().run().signIn().tap("我的").tap("设置").tap("意见反馈")
        // An empty submit is refused with a toast, and nothing reaches feedbacks.
        host.tap("提交").run(500)
        assertEquals("toast: 请输入反馈内容", host.visibleText().last())
        host.type("content_edit", "希望多一些活动")
        host.tap("添加图片（最多3张）")
        MediaStoreProvider.pick(host)
        // The picker returns one image, which the screen counts in a toast.
        assertTrue(host.visibleText().contains("toast: 已选择1张图片"))
        host.tap("提交").run(1000)

        val sent = feedbacks.single()
        assertEquals(listOf(Backend.user("13800138000")!!.id, "希望多一些活动"), listOf(sent["user_id"], sent["content"]))
        // The image went through upload, so its stored URL sits under uploads/.
        assertTrue(sent["images"]!!.startsWith(Backend.start() + "uploads/"))
        // A successful send closes the feedback screen and returns to settings.
        assertEquals(SettingsActivity::class.java, host.top.javaClass)
    }

    /** The address the browser screen on top loaded. */
    private fun browsed(host: Host): String {
        assertEquals(BrowserActivity::class.java, host.top.javaClass)
        // The URL is read from the WebView's shadow; the assert above makes sure the browser is
        // the top screen.
        return shadowOf(host.view<WebView>("webView")).lastLoadedUrl
    }

    @Test
    fun aboutShowsTheVersionAndThePrivacyPolicyAndUserAgreementOpenInTheBrowser() {
        val host = Host.withBackend().launcher().run().signIn().tap("我的").tap("设置").tap("关于我们")
        assertTrue(host.visibleText().contains("示例应用V1.0"))
        host.back().tap("隐私政策")
        // The app and company names are passed to the page as query parameters.
        assertEquals("https://privacy.example/yhjy_privacy.php?name=示例应用&name2=示例公司", browsed(host))
        host.back().back()
        // HomeActivity is started by explicit class name, and its 我的 tab reaches settings through
        // the view named setting.
        host.start(Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), HomeActivity::class.java.name)).run(800)
        host.tap("我的").click("setting").tap("用户协议")
        assertEquals("https://privacy.example/yhjy_register.php?name=示例应用&name2=示例公司", browsed(host))
    }

    @Test
    fun aProfileIsReportedFromItsReportEntry() {
        // The report entry shows in the space-toutiao channel's build.
        val app = RuntimeEnvironment.getApplication()
        // The channel is written into the package metadata before any screen starts.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData.putString("CHANNEL", "space-toutiao")
        Host.withBackend()
        val other = Host.register("13900139000")
        val host = Host().launcher().run().signIn()
        // The details screen is opened for her id through the DetailsActivity_detailId extra.
        host.start(Intent().setComponent(ComponentName(app, NewDetailsActivity::class.java.name)).putExtra("DetailsActivity_detailId", other.id)).run(1000)
        host.tap("举报").type("content_edit", "发布广告").tap("提交").run(1000)
        val report = reports.single()
        // The report records reporter, reported user and the typed reason, and the details screen
        // stays on top.
        assertEquals(listOf(Backend.user("13800138000")!!.id, other.id, "发布广告"), listOf(report["user_id"], report["to_user_id"], report["content"]))
        assertEquals(NewDetailsActivity::class.java, host.top.javaClass)
    }

    @Test
    fun aStreamerSeesTheCallsAndEarningsCounted() {
        Host.withBackend()
        val streamer = Host.register("13800138002").apply { type = "2"; balance = 100 }
        val fan = Host.register("13900139000").apply { balance = 100 }
        // Each route is called directly as the two users would call it, before the streamer signs
        // in.
        Backend.routes["api/user/givinggift"]!!(mapOf("user_id" to fan.id, "other_user_id" to streamer.id, "gift_id" to "2", "num" to "1"))
        Backend.routes["api/call/usercall"]!!(mapOf("user_id" to fan.id, "other_user_id" to streamer.id))
        // Channel "1" ends the fan's call, which the streamer's figures count as answered.
        Backend.routes["api/call/userhangup"]!!(mapOf("user_id" to fan.id, "other_user_id" to streamer.id, "channel_id" to "1"))
        // The streamer's own call is never hung up.
        Backend.routes["api/call/usercall"]!!(mapOf("user_id" to streamer.id, "other_user_id" to fan.id))

        val host = Host().launcher().run().signIn("13800138002").tap("我的").tap("数据统计").waitFor("今日收益")
        val shown = host.visibleText()
        // a gift of 52 (the answered call lasted under a minute, which is free); the call made is not answered
        assertEquals(listOf("52钻", "0钻", "52钻", "0钻", "0%", "100%"), listOf("今日收益", "昨日收益", "本周收益", "上周收益", "拨通率", "接通率").map { shown[shown.indexOf(it) - 1] })
        // One call made and none got through, one received and one answered, matching the 0% and
        // 100% rates above.
        assertEquals(listOf("1", "0", "1", "1"), listOf("拨打总次数", "拨通次数", "被拨打总次数", "接通次数").map { shown[shown.indexOf(it) - 1] })
    }

    @Test
    fun theStatisticsStopLoadingWhenTheServerHasNoFigures() {
        Host.withBackend()
        Host.register("13800138002").type = "2"
        val host = Host().launcher().run().signIn("13800138002").tap("我的")
        // With an empty ok reply, the statistics screen must still drop its loading dialog.
        Host.answering("api/anchor/statistics", { Backend.ok("") }) { host.tap("数据统计").run(1000) }
        assertFalse(Host.dialogShows())
    }

    @Test
    fun theAccountIsDeletedFromTheLightSettingsAndTheAppSignsOut() {
        val host = Host.withBackend().launcher().run().signIn()
        host.start(Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), HomeActivity::class.java.name)).run(800)
        host.tap("我的").click("setting").tap("注销账号").frames()
        // 再想想 backs out, and the account must still exist afterwards.
        host.tap("不想用了").tap("再想想")
        assertTrue(Backend.user("13800138000") != null)
        host.tap("找到了另一半").tap("确认").run(1000)

        assertNull(Backend.user("13800138000"))
        // cancellations holds pairs of phone number and chosen reason.
        assertEquals(listOf("13800138000" to "找到了另一半"), cancellations)
        // After signing out, LoginActivity must be the only screen left.
        assertEquals(listOf(LoginActivity::class.java), host.screens.map { it.get().javaClass })
        assertFalse(AccountManager.getInstance().isLoggedIn)
    }
}
