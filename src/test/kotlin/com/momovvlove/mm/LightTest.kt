/*
 * Runs the light flavour's screens through Host under a fixed 360x640dp xhdpi configuration. Every
 * test starts from home(), which signs in, checks that HomeActivity is declared as a launcher
 * entry and then starts it. Tests seed the Backend (extra users, follows, profile fields) before
 * acting, then check the top activity, intent extras, visible text, toasts and the latest dialog.
 * Tests that pick a picture install MediaStoreProvider first so the pickers find one.
 */
package com.momovvlove.mm

import android.content.Intent
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import adapter.CommentAdapter
import app.light.HandlerUtil
import backend.Backend
import backend.feedbacks
import backend.follows
import com.flyco.tablayout.CommonTabLayout
import com.fentenex.iris.common.components.browser.BrowserActivity
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.zentanex.social.light.activity.AboutUsActivity
import com.zentanex.social.light.activity.BlockActivity
import com.zentanex.social.light.activity.CommentDetailActivity
import com.zentanex.social.light.activity.EditUserInfoActivity
import com.zentanex.social.light.activity.FeedBackActivity
import com.zentanex.social.light.activity.HomeActivity
import com.zentanex.social.light.activity.LightEmptyActivity
import com.zentanex.social.light.activity.LightFollowActivity
import com.zentanex.social.light.activity.MatchActivity
import com.zentanex.social.light.activity.PublishTopicActivity
import com.zentanex.social.light.activity.SettingActivity
import com.zentanex.social.light.activity.TopicActivity
import com.zentanex.social.light.activity.WhisperActivity
import com.zentanex.social.video.account.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.Period

/** The light flavour: its home shell HomeActivity and the light screens reached from it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LightTest {
    /** Signs in at the sign-in screen (after the [others] have signed up), then opens the light flavour's launcher entry. */
    private fun home(vararg others: String): Host {
        val host = Host.withBackend()
        // Each extra phone is registered with the nickname 小红 before signing in, so those users
        // are already in the backend when the shell first loads.
        others.forEach { Host.register(it).nickname = "小红" }
        host.launcher().run().signIn().run()
        val app = RuntimeEnvironment.getApplication()
        // Queries MAIN/LAUNCHER activities of this package only. The assertion fails unless the
        // manifest declares HomeActivity among them.
        val entries = app.packageManager.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0)
        assertTrue(entries.any { it.activityInfo.name == HomeActivity::class.java.name })
        // Starts HomeActivity by class name with the same MAIN action a launcher entry would send.
        return host.start(Intent(Intent.ACTION_MAIN).setClassName(app, HomeActivity::class.java.name)).run(800).frames()
    }

    @Test
    fun theLightLauncherEntryOpensTheHomeShellWithItsFourTabs() {
        val host = home()
        val bar = host.view<CommonTabLayout>("bottom_bar")
        // Takes the tab titles by casting each child of the bar to TextView in order. The home
        // page starts with 10 picks, and the picking test sees 9 after one pick.
        assertEquals(listOf("首页", "广场", "消息", "我的"), (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() })
        assertTrue(host.visibleText().contains("剩余捡灯：10次"))
        host.tap("广场")
        assertTrue(host.visibleText().contains("广场还没有动态，快来发布吧"))
        host.tap("消息")
        assertTrue(host.visibleText().contains("系统消息"))
    }

    @Test
    fun aShellReplyWithoutDataGivesAnEmptyLight() {
        // The empty-data reply to userlist applies only while home() runs, and the light1 click
        // comes after it. Host.crashes collects throwables from both, and the dialog must show an
        // empty name with no crash.
        val crashes = Host.crashes { Host.answering("api/user/userlist", { Backend.ok("") }) { home("13900139000") }.click("light1") }
        assertEquals(listOf<Throwable>(), crashes)
        assertEquals("", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.user_name).text.toString())
    }

    /** Native graphics: the picked picture is cropped (enableCrop) before it comes back. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLightHomePicksRepliesReportsBlocksPutsAndMatches() {
        MediaStoreProvider.install()
        val host = home("13900139000")
        val other = Backend.user("13900139000")!!
        // Picking light1 shows the other user's nickname and uses one pick: 10 becomes 9. Replying
        // then opens a P2P chat addressed to that user's accid.
        host.click("light1")
        assertEquals("小红", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals("剩余捡灯：9次", host.view<TextView>("remain_pick_light_times").text.toString())
        host.tap("回复")
        assertEquals(P2PMessageActivity::class.java, host.top.javaClass)
        assertEquals(other.accid, host.top.intent.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT))
        assertTrue(host.visibleText().contains("小红"))
        // light2 is reported (icon, report, reason one) and light3 blocked. The block confirm
        // names the user in its title.
        host.back().click("light2")
        dialog(R.id.user_report_icon); dialog(R.id.report)
        dialog(R.id.one)
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())
        host.click("light3")
        dialog(R.id.user_report_icon); dialog(R.id.block)
        assertEquals("将“小红”拉黑", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_title).text.toString())
        dialog(R.id.ok)

        // putLights is a static list, so it is cleared here and the later check sees only this
        // test's light.
        HandlerUtil.putLights.clear()
        host.click("add_light")
        val light = ShadowDialog.getLatestDialog()
        // add_pic_rl is clicked twice with a host.run() in between, and the gallery is picked from
        // only after the second click.
        light.findViewById<View>(R.id.add_pic_rl).performClick()
        host.run()
        light.findViewById<View>(R.id.add_pic_rl).performClick()
        MediaStoreProvider.pick(host.run(1000).frames())
        // The picture is cropped (enableCrop): the crop screen's confirm action
        shadowOf(host.top).clickMenuItem(host.top.resources.getIdentifier("menu_crop", "id", host.top.packageName))
        host.run(1500).frames(1000).run(1000)
        assertEquals(View.VISIBLE, light.findViewById<View>(R.id.img_local).visibility)
        light.findViewById<EditText>(R.id.content).setText("今晚的灯")
        light.findViewById<View>(R.id.add_light).performClick()
        assertEquals("放灯成功！", ShadowToast.getTextOfLatestToast())
        // Exactly one light text is recorded, and 4 put-lights remain.
        assertEquals(listOf("今晚的灯"), host.run().let { HandlerUtil.putLights })
        assertEquals("剩余放灯：4次", host.view<TextView>("remain_light_up_times").text.toString())

        // The blacklist under settings lists the user blocked above. Two backs return to the shell
        // to start the match.
        host.tap("我的").click("setting").tap("黑名单")
        assertTrue(host.visibleText().contains("小红"))
        host.back().back().tap("首页").click("match_rl")
        assertEquals(MatchActivity::class.java, host.top.javaClass)
        // The match screen receives the only other registered user's accid as user_id.
        assertEquals(other.accid, host.top.intent.getStringExtra("user_id"))
        // Three seconds on, the match (ActionRunnable kind 7) opens the chat with the matched user.
        host.frames(3100)
        assertEquals(P2PMessageActivity::class.java, host.top.javaClass)
        assertEquals(other.accid, host.top.intent.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT))
    }

    @Test
    fun aMatchWithNobodyToMatchOnlySaysSo() {
        // With no other users registered, the match after 3.1 s ends in a toast and the home shell
        // stays on top.
        val host = home().click("match_rl").frames(3100)
        assertEquals("未匹配到有缘人！", ShadowToast.getTextOfLatestToast())
        assertEquals(HomeActivity::class.java, host.top.javaClass)
    }

    /** Clicks the view [id] of the latest dialog. */
    private fun dialog(id: Int) = ShadowDialog.getLatestDialog().apply { findViewById<View>(id).performClick() }

    @Test
    fun theMinePageShowsTheProfileAndItsShortcuts() {
        val host = home()
        // Profile fields are changed in the backend after the shell has loaded. The test waits for
        // the new nickname before reading the rest of the 我的 page.
        Backend.user("13800138000")!!.apply { nickname = "小灯"; city = "杭州" }
        host.tap("我的").waitFor("小灯")
        assertTrue(host.visibleText().containsAll(listOf("18岁", "杭州", "这个家伙很懒，暂时没有个性签名！", "您还没有照片墙")))
        host.tap("动态").frames()
        assertTrue(host.visibleText().contains("您还没有发布动态"))
        host.tap("看过我")
        assertEquals(LightEmptyActivity::class.java, host.top.javaClass)
        assertTrue(host.visibleText().containsAll(listOf("看过我", "还没有人看过您")))
    }

    @Test
    fun theFollowShortcutListsTheFollowedUsersAndTheFansShortcutTheFans() {
        val host = home()
        val other = Host.register("13900139000").apply { nickname = "小红" }
        // Seeds the follow map directly: my id follows only the other user, and nobody follows me,
        // so the fans list stays empty.
        follows[Backend.user("13800138000")!!.id] = linkedSetOf(other.id)
        host.tap("我的").tap("关注").run(500)
        assertEquals(LightFollowActivity::class.java, host.top.javaClass)
        assertTrue(host.visibleText().containsAll(listOf("关注", "小红")))
        host.back().tap("粉丝").run(500)
        assertTrue(host.visibleText().containsAll(listOf("粉丝", "您还没有粉丝")))
    }

    @Test
    fun aWhisperOpensItsCommentsWhereACommentIsSentAndAPraiseCounted() {
        val host = home()
        host.click("msg_rl").frames()
        assertEquals(WhisperActivity::class.java, host.top.javaClass)
        host.tap("今晚的月亮很圆，想把心事放进一盏灯里。").frames()
        assertEquals(CommentDetailActivity::class.java, host.top.javaClass)
        // The detail opens with 12 praises and 3 comments. Sending one comment turns 3 into 4, and
        // praising turns 12 into 13.
        assertTrue(host.visibleText().containsAll(listOf("晚风", "10分钟前更新", "12", "3")))
        // An empty input only toasts. The sent comment is then the first adapter item, paired with
        // the signed-in user's display name.
        host.click("send")
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast())
        host.type("comment_input", "好美的月亮").click("send")
        val comments = host.view<RecyclerView>("recycler_view").adapter as CommentAdapter
        assertEquals(listOf("好美的月亮", "用户8000"), comments.items[0].let { listOf(it.contentText, it.userName) })
        assertEquals("4", host.view<TextView>("comment").text.toString())
        host.click("praise")
        assertEquals("13", host.view<TextView>("praise").text.toString())
    }

    @Test
    fun theSquaresTopicTakesAPostThatShowsInTheTopicTheSquareAndMine() {
        val host = home()
        host.tap("广场").tap("#假期去哪玩").frames()
        assertEquals(TopicActivity::class.java, host.top.javaClass)
        assertTrue(host.visibleText().containsAll(listOf("#假期去哪玩", "964 动态", "精选", "晚风")))
        // Posting goes through 参与话题 and refuses empty content. The new post must then show under
        // the topic's 最新 tab, back on the square, and on the user's own 动态 tab.
        host.tap("参与话题")
        assertEquals(PublishTopicActivity::class.java, host.top.javaClass)
        host.click("publish")
        assertEquals("内容不能为空哦！", ShadowToast.getTextOfLatestToast())
        host.type("content", "去海边看日出").click("publish")
        host.tap("最新").frames()
        assertTrue(host.visibleText().contains("去海边看日出"))
        host.back()
        assertTrue(host.visibleText().contains("去海边看日出"))
        host.tap("我的").tap("动态").frames()
        assertTrue(host.visibleText().contains("去海边看日出"))
    }

    @Test
    fun editedProfileFieldsAreSavedAndShownAgain() {
        MediaStoreProvider.install()
        val host = home()
        host.tap("我的").tap("编辑资料")
        assertEquals(EditUserInfoActivity::class.java, host.top.javaClass)
        // The avatar is chosen by tapping the installed picture's path in the picker and then 完成.
        // A toast confirms the upload.
        host.tap("头像").tap(MediaStoreProvider.picture.path).tap("完成").run(800)
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast())
        host.tap("昵称").type("content", "小灯").click("save")
        host.tap("生日")
        // DatePicker months count from 0, so (2000, 0, 1) is 1 January 2000, stored as 2000-01-01.
        ShadowDialog.getLatestDialog().findViewById<DatePicker>(R.id.date_picker).updateDate(2000, 0, 1)
        host.tap("确定").tap("性别").tap("女").tap("保存").run(800)

        val user = Backend.user("13800138000")!!
        // Gender 女 is stored as "2", and the avatar becomes a URL under the backend's uploads
        // path.
        assertEquals(listOf("小灯", "2", "2000-01-01"), listOf(user.nickname, user.gender, user.info["birthday"]))
        assertTrue(user.avatar.startsWith(Backend.start() + "uploads/"))
        // Age is computed as whole completed years since the birthday, so the check holds whatever
        // day the test runs.
        val age = Period.between(LocalDate.of(2000, 1, 1), LocalDate.now()).years
        assertTrue(host.waitFor("小灯").visibleText().contains("${age}岁"))
        host.tap("编辑资料")
        assertEquals(listOf("小灯", "2000-01-01", "女"), listOf("user_nick", "user_birthday", "user_gender").map { host.view<TextView>(it).text.toString() })
    }

    @Test
    fun theSettingsRowsOpenTheirScreensAndLogOut() {
        val host = home()
        host.tap("我的").click("setting")
        assertEquals(SettingActivity::class.java, host.top.javaClass)
        // linkedMapOf keeps insertion order, so the rows are tapped in this order. Both browser
        // rows must also carry their own label as the TITLE extra.
        val rows = linkedMapOf("黑名单" to BlockActivity::class.java, "意见与反馈" to FeedBackActivity::class.java,
            "用户协议" to BrowserActivity::class.java, "隐私政策" to BrowserActivity::class.java, "关于我们" to AboutUsActivity::class.java)
        for ((row, screen) in rows) {
            host.tap(row)
            assertEquals(row, screen, host.top.javaClass)
            if (screen == BrowserActivity::class.java) assertEquals(row, host.top.intent.getStringExtra("TITLE"))
            host.back()
        }
        // Empty feedback only toasts. The sent feedback must be the only stored one, since single
        // throws otherwise.
        host.tap("意见与反馈").click("commit")
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        host.type("content", "希望多些话题").click("commit").run(800)
        assertEquals("希望多些话题", feedbacks.single()["content"])
        assertEquals(SettingActivity::class.java, host.top.javaClass)
        // Logging out shows sign-in and leaves no HomeActivity among the tracked screens.
        host.tap("退出登录")
        assertEquals(LoginActivity::class.java, host.top.javaClass)
        assertTrue(host.screens.none { it.get() is HomeActivity })
    }
}
