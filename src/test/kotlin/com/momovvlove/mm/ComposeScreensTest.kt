package com.momovvlove.mm

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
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

    @Test
    fun choosingAnOccupationReturnsIt() {
        val host = start("profile.edit.occupation.ChooseOccupationActivity").run(300)
        host.waitFor("教师")
        val screen = host.top
        assertTrue(host.visibleText().containsAll(listOf("请选择职业", "IT/互联网", "程序员", "教师")))
        host.tap("教师")
        host.frames()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("教师", shadowOf(screen).resultIntent.getStringExtra("STRING"))
    }

    @Test
    fun tagsAreToggledAndSaved() {
        val host = start("profile.edit.tags.EditTagsActivity") { putExtra("LIST", arrayOf("阳光")) }.run(300)
        host.frames()
        val screen = host.top
        assertTrue(host.visibleText().contains("我的标签(1/10)"))
        host.tap("音乐")
        host.frames(200)
        assertTrue(host.visibleText().contains("我的标签(2/10)"))
        host.tap("阳光")
        host.frames(200)
        host.tap("保存")
        host.frames(200)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(listOf("音乐"), shadowOf(screen).resultIntent.getStringArrayExtra("LIST")!!.toList())
    }

    @Test
    fun aVoiceSignatureIsRecordedAndSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val host = start("profile.edit.voice.EditVoiceActivity").run(300)
        host.frames()
        val screen = host.top
        assertTrue(host.visibleText().containsAll(listOf("语音签名", "换一个", "点击开始录音")))
        host.tap(null)
        host.frames(200)
        assertTrue(host.visibleText().containsAll(listOf("录制中", "20s")))
        // the countdown runs on real time
        for (i in 0 until 7) {
            Thread.sleep(1000)
            host.frames(100)
        }
        host.tap(null)
        host.frames(300)
        assertTrue(host.visibleText().containsAll(listOf("重录", "试听", "保存")))
        host.tap("保存")
        host.frames(200)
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
        host.frames()
        val screen = host.top
        host.tap(null)
        host.frames(200)
        Thread.sleep(1500)
        host.tap(null)
        host.frames(300)
        assertTrue(host.visibleText().contains("点击开始录音"))
        assertTrue(host.visibleText().contains("toast: 为了更好地展现自己，请录制5秒以上的语音介绍"))
    }
}
