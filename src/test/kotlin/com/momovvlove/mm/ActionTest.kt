package com.momovvlove.mm

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import agreement.UserAgreementFragment
import app.chat.popup.MessageTipState
import app.light.SquareFragment
import app.network.AccountManager
import backend.Backend
import click.ActionClickListener
import com.zentanex.social.activity.auth.AuthCameraActivity
import com.zentanex.social.activity.auth.AuthWechatActivity
import com.zentanex.social.activity.login.SettingActivity
import com.zentanex.social.components.main.MainActivity
import com.zentanex.social.light.activity.EditUserInfoActivity
import com.zentanex.social.light.activity.PublishTopicActivity
import com.zentanex.social.light.activity.PublishWhisperActivity
import com.zentanex.social.light.activity.SetNameOrSignActivity
import com.zentanex.social.light.activity.WhisperActivity
import com.zentanex.social.video.main.chat.SystemMsgActivity
import com.zentanex.social.video.main.me.settings.SettingsActivity
import common.BusEvent
import message.MessageFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The group "action" flows: ActionClickListener's kinds and the screens they reach. */
@RunWith(RobolectricTestRunner::class)
class ActionTest {
    /** Records the app's BusEvents. */
    class Events {
        /**
         * Events arrive in posting order; the tests search this list with any or single rather
         * than reading it by index.
         */
        val seen = ArrayList<BusEvent>()

        /**
         * EventBus finds subscriber methods by this annotation; registering an object with none of
         * them throws.
         */
        @Subscribe
        fun onEvent(event: BusEvent) {
            seen += event
        }
    }

    /**
     * JUnit builds a new test instance for each test, so every test gets a fresh Events registered
     * before its first step.
     */
    private val events = Events().also { EventBus.getDefault().register(it) }
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Without this, every earlier test's Events would stay on the default bus and keep
        // collecting events from later tests.
        EventBus.getDefault().unregister(events)
    }

    /**
     * Hosts the fragment in a bare FragmentActivity; commitNow builds its views at once, and the
     * pushed controller becomes host.top, where click and view then search.
     */
    private fun show(host: Host, fragment: Fragment): Host {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        host.screens += controller
        return host.run()
    }

    /**
     * A Boolean goes in as a boolean extra and any other value as its string, so "isName" to true
     * can be read with getBooleanExtra, while "user_gander" to "1" stays the string "1".
     */
    private fun start(host: Host, type: Class<*>, vararg extras: Pair<String, Any>): Host {
        val intent = Intent(app, type)
        extras.forEach { (key, value) -> if (value is Boolean) intent.putExtra(key, value) else intent.putExtra(key, value.toString()) }
        return host.start(intent).run()
    }

    /**
     * This is the latest dialog shown in the process; the exit test relies on it being the
     * confirmation that the exit click just opened.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * An id missing from the dialog's content fails here with a null pointer rather than a silent
     * no-op.
     */
    private fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
    }

    @Test
    fun whispersComeFromTheAssetAndAPublishedOneGoesOnTop() {
        val host = Host.withBackend().launcher().run().signIn()
        start(host, WhisperActivity::class.java)
        val list = host.view<RecyclerView>("recycler_view")
        // The list starts with the three asset whispers, before anything is published.
        assertEquals(3, list.adapter!!.itemCount)
        host.click("float_btn")
        assertEquals(PublishWhisperActivity::class.java, host.top.javaClass)
        host.click("publish")
        // With the content field empty, publish only shows a toast and the publish screen stays on
        // top.
        assertEquals("内容不能为空哦！", ShadowToast.getTextOfLatestToast())
        host.type("content", "你好，耳语").click("publish")
        // The publish screen finishes and Host.run pops it, so WhisperActivity is on top again and
        // the list fetched earlier is still its list.
        assertEquals(WhisperActivity::class.java, host.top.javaClass)
        assertEquals(4, list.adapter!!.itemCount)
        val adapter = list.adapter as whisper.WhisperAdapter
        // The published whisper is inserted at position 0, ahead of the three from the asset.
        assertEquals("你好，耳语", adapter.list[0].contentText)

        // RecyclerView creates row views only when it is laid out, so without this measure and
        // layout getChildAt(1) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        // Child 1 is the second visible row, the first asset whisper, since the new one takes
        // child 0; one tap must make its praise count read 13.
        val praise = list.getChildAt(1).findViewById<TextView>(R.id.praise)
        praise.performClick()
        assertEquals("13", praise.text.toString())
    }

    @Test
    fun theNicknameEditorSendsTheNameBack() {
        val host = Host.withBackend().launcher().run().signIn()
        // The profile editor is started first, so that it sits below the nickname editor and
        // receives its result when that editor finishes.
        start(host, EditUserInfoActivity::class.java, "user_name" to "旧名字", "user_gander" to "1")
        // isName true puts the editor in nickname mode, which the hint text confirms.
        start(host, SetNameOrSignActivity::class.java, "isName" to true)
        assertEquals("请输入昵称", host.view<EditText>("content").hint.toString())
        host.click("save")
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast())
        // Save finishes the editor; Host.run passes its result code and intent to
        // EditUserInfoActivity below and then resumes it.
        host.type("content", "小明").click("save")
        assertEquals(EditUserInfoActivity::class.java, host.top.javaClass)
        assertEquals("小明", host.view<TextView>("user_nick").text.toString())
        // The new name also goes out as a BusEvent with code 100 and the name as its data.
        assertTrue(events.seen.any { it.code == 100 && it.data == "小明" })
    }

    @Test
    fun loginSettingsExitSetsAnOnlineUserToThreeAndReturnsToMain() {
        val host = Host.withBackend().launcher().run().signIn()
        // State "1" is written straight into AccountManager's preferences before the settings
        // screen opens, so exit runs for a user already marked online.
        AccountManager.getInstance().preferences.edit().putString("state", "1").commit()
        start(host, SettingActivity::class.java)
        host.click("exit")
        dialog().click(R.id.ok)
        // 800 ms of real time lets the backend reply, which arrives on another thread, reach the
        // main looper.
        host.run(800)
        // The main screen comes to the front (the host starts it anew: it does not apply CLEAR_TOP).
        assertFalse(host.screens.any { it.get() is SettingActivity })
        assertEquals(MainActivity::class.java, host.top.javaClass)
        // The default here is true, so the assertion passes only if the extra is present and
        // false.
        assertFalse(host.top.intent.getBooleanExtra("LaunchUI.logout", true))
        // The backend now records state "3" under the signed-in user's id.
        assertEquals("3", Backend.onlineStates[AccountManager.getInstance().userId])
    }

    @Test
    fun theCameraSendsThePicturePathBack() {
        val host = Host.withBackend().launcher().run().signIn()
        start(host, AuthCameraActivity::class.java)
        host.click("capture")
        // single fails on zero or on several events with code 2009; the one found must carry the
        // path of a file that exists.
        val event = events.seen.single { it.code == 2009 }
        assertTrue(File(event.data!!).exists())
        assertEquals(MainActivity::class.java, host.top.javaClass)
    }

    @Test
    fun wechatCertificationIsSentForReview() {
        val host = Host.withBackend().launcher().run().signIn()
        start(host, AuthWechatActivity::class.java, "tips" to "请填写真实微信号")
        // The tips extra is shown as text on the certification screen.
        assertTrue(host.visibleText().contains("请填写真实微信号"))
        host.click("commit")
        assertEquals("请输入微信号", ShadowToast.getTextOfLatestToast())
        host.type("et_wechat", "wx_abc").click("commit")
        host.run(800)
        // The backend keys submitted WeChat ids by user id.
        assertEquals("wx_abc", Backend.wechats[AccountManager.getInstance().userId])
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast())
        assertTrue(events.seen.any { it.code == 2008 })
        assertEquals(MainActivity::class.java, host.top.javaClass)
    }

    @Test
    fun fragmentsOpenTheirScreens() {
        val host = Host.withBackend().launcher().run().signIn()
        // Each show pushes a new host activity above whatever screen the previous click opened.
        show(host, SquareFragment())
        // The square has no posts yet, so its empty-state text shows.
        assertTrue(host.visibleText().contains("广场还没有动态，快来发布吧"))
        host.click("publish")
        assertEquals(PublishTopicActivity::class.java, host.top.javaClass)

        show(host, MessageFragment())
        host.click("system_msg")
        assertEquals(SystemMsgActivity::class.java, host.top.javaClass)
        assertTrue(host.visibleText().containsAll(listOf("系统消息", "暂时没有系统消息")))

        show(host, UserAgreementFragment())
        host.click("settings")
        assertEquals(SettingsActivity::class.java, host.top.javaClass)
    }

    @Test
    fun smallKindsCloseWhatTheyHold() {
        val notifier = MessageTipState()
        val popup = PopupWindow(app)
        notifier.popup = popup
        // A PopupWindow needs a window token, so it is anchored to the decor view of an activity
        // that is set up.
        popup.showAtLocation(Robolectric.buildActivity(FragmentActivity::class.java).setup().get().window.decorView, 0, 0, 0)
        // onClick gets a null view, so the test expects kind 11 to act only on the object it holds
        // and dismiss its popup.
        ActionClickListener(notifier, 11).onClick(null)
        assertFalse(popup.isShowing)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A Dialog needs an activity context to show; kind 14 is expected to dismiss it.
        val dialog = Dialog(activity).apply { show() }
        ActionClickListener(dialog, 14).onClick(null)
        assertFalse(dialog.isShowing)
    }
}
