package com.momovvlove.mm

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

/** The Compose editors of the profile: occupation, tags and voice signature. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ComposeScreensTest {
    private fun start(name: String, extras: Intent.() -> Unit = {}): Host {
        val intent = Intent().setComponent(ComponentName(RuntimeEnvironment.getApplication(), "com.zentanex.social.components.$name"))
        intent.extras()
        return Host().start(intent)
    }

    /**
     * Runs the main looper with its clock moving, so Compose gets its frames, and draws the screen
     * (Compose measures and lays out what changed when it is drawn).
     */
    private fun frames(host: Host, millis: Long = 500) {
        for (i in 0 until millis / 50) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            host.run(10)
            host.screens.lastOrNull()?.get()?.window?.decorView?.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        }
    }

    /** Lets the screen run (up to 5 s of real time) until it shows text. */
    private fun waitFor(host: Host, text: String) {
        val end = System.currentTimeMillis() + 5000
        while (text !in texts(host.top) && System.currentTimeMillis() < end) frames(host, 100)
    }

    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun nodes(a: Activity): List<SemanticsNode> = composeRoot(a.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)

    private fun texts(a: Activity): List<String> =
        nodes(a).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }

    /** Taps the clickable element showing text, or with text null the clickable one that shows none (an icon). */
    private fun tap(a: Activity, text: String?) {
        val node = nodes(a).first { n ->
            val shown = n.config.getOrNull(SemanticsProperties.Text)
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                if (text == null) shown == null else shown?.any { it.text == text } == true
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun choosingAnOccupationReturnsIt() {
        val host = start("profile.edit.occupation.ChooseOccupationActivity").run(300)
        waitFor(host, "教师")
        val screen = host.top
        assertTrue(texts(screen).containsAll(listOf("请选择职业", "IT/互联网", "程序员", "教师")))
        tap(screen, "教师")
        frames(host)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("教师", shadowOf(screen).resultIntent.getStringExtra("STRING"))
    }

    @Test
    fun tagsAreToggledAndSaved() {
        val host = start("profile.edit.tags.EditTagsActivity") { putExtra("LIST", arrayOf("阳光")) }.run(300)
        frames(host)
        val screen = host.top
        assertTrue(texts(screen).contains("我的标签(1/10)"))
        tap(screen, "音乐")
        frames(host, 200)
        assertTrue(texts(screen).contains("我的标签(2/10)"))
        tap(screen, "阳光")
        frames(host, 200)
        tap(screen, "保存")
        frames(host, 200)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(listOf("音乐"), shadowOf(screen).resultIntent.getStringArrayExtra("LIST")!!.toList())
    }

    @Test
    fun aVoiceSignatureIsRecordedAndSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val host = start("profile.edit.voice.EditVoiceActivity").run(300)
        frames(host)
        val screen = host.top
        assertTrue(texts(screen).containsAll(listOf("语音签名", "换一个", "点击开始录音")))
        tap(screen, null)
        frames(host, 200)
        assertTrue(texts(screen).containsAll(listOf("录制中", "20s")))
        // the countdown runs on real time
        for (i in 0 until 7) {
            Thread.sleep(1000)
            frames(host, 100)
        }
        tap(screen, null)
        frames(host, 300)
        assertTrue(texts(screen).containsAll(listOf("重录", "试听", "保存")))
        tap(screen, "保存")
        frames(host, 200)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        val seconds = result.getIntExtra("INTEGER", 0)
        assertTrue("recorded $seconds s", seconds in 6..8)
        val file = File(result.getStringExtra("CONTENT")!!)
        assertTrue(file.isFile && file.length() > 0)
    }

    @Test
    fun aTooShortVoiceIsDropped() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val host = start("profile.edit.voice.EditVoiceActivity").run(300)
        frames(host)
        val screen = host.top
        tap(screen, null)
        frames(host, 200)
        Thread.sleep(1500)
        tap(screen, null)
        frames(host, 300)
        assertTrue(texts(screen).contains("点击开始录音"))
        assertTrue(host.visibleText().contains("toast: 为了更好地展现自己，请录制5秒以上的语音介绍"))
    }
}
