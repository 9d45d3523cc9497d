/*
 * Drives the signed-in user's 编辑资料 screen and the first-run profile setup through Host. Each test
 * then checks both the Backend record and what the screen shows after it reopens. Image picks go
 * through MediaStoreProvider, which is installed before the picking screen opens. The option wheel
 * and date picker are reached through ShadowDialog's latest dialog. The voice tests wait real
 * seconds around the recorder, so recorded lengths are checked as ranges.
 */
package com.momovvlove.mm

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.BitmapFactory
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import backend.Backend
import com.momovvlove.mm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The signed-in user's own profile: each field's editor saves it, and it shows again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileTest {
    /** Signs in and opens 我的 → 编辑资料. */
    private fun openEditProfile(): Host = Host.withBackend().launcher().run().signIn().tap("我的").tap("编辑资料").run(1000)

    /**
     * Each row's value view is named by the row key plus "Text", so "nickname" reads nicknameText.
     */
    private fun shown(host: Host, row: String) = host.view<TextView>(row + "Text").text.toString()

    /** The option picker's wheel under [view]. */
    private fun wheel(view: View): NumberPicker? =
        view as? NumberPicker ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { wheel(group.getChildAt(it)) } }

    @Test
    fun theAvatarAndPhotosAreUploadedAndShownAgain() {
        // The provider is installed before the screen opens, so its pick requests are answered.
        MediaStoreProvider.install()
        val host = openEditProfile()
        host.tap("头像")
        MediaStoreProvider.pick(host)
        host.tap("+")
        MediaStoreProvider.pick(host)

        val user = Backend.user("13800138000")!!
        val photo = user.info["backgroundimages"]!!
        // Both must sit under Backend's uploads path, which shows the files went through the
        // upload.
        assertTrue(user.avatar.startsWith(Backend.start() + "uploads/") && photo.startsWith(Backend.start() + "uploads/"))
        // The photo is read back over HTTP and must decode as an image 100 pixels wide.
        assertEquals(100, BitmapFactory.decodeStream(URL(photo).openStream()).width)
        host.tap("完成").run()
        host.tap("编辑资料").run(1000)
        // After reopening, the photo list's adapter must hold two items.
        assertEquals(2, host.view<RecyclerView>("photos").adapter!!.itemCount)
    }

    @Test
    fun eachFieldIsSavedAndShownWhenTheScreenOpensAgain() {
        val host = openEditProfile()
        host.tap("昵称").type("etInput", "小明").tap("保存").run(500)
        host.tap("个性签名").type("etInput", "喜欢旅行").tap("保存").run(500)
        host.tap("情感状态")
        // The wheel's value is set directly rather than scrolled. Value 2 is saved as emotion "3"
        // and shown as 已婚, both checked below.
        wheel(ShadowDialog.getLatestDialog().window!!.decorView)!!.value = 2
        host.tap("确定")
        host.tap("职业").waitFor("教师").tap("教师").run(500)
        host.tap("个人标签").frames().tap("音乐").tap("保存").run(500)
        host.tap("家乡").tap("上海").run(500)
        host.tap("生日")
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2000, 0, 1) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.run(500)

        val user = Backend.user("13800138000")!!
        assertEquals(listOf("小明", "喜欢旅行", "教师", "上海", "2000-01-01"),
            listOf(user.nickname, user.info["bio"], user.info["occupation"], user.info["hometown"], user.info["birthday"]))
        assertEquals(listOf("音乐"), user.labels)
        assertEquals("3", user.info["emotion"])
        host.tap("完成").run()
        host.tap("编辑资料").run(1000)
        // The tags row shows the count over the limit, here 1/10 after a single tag.
        assertEquals(listOf("小明", "喜欢旅行", "教师", "上海", "2000-01-01", "1/10", "已婚"),
            listOf("nickname", "signature", "job", "hometown", "birthday", "tags", "emotionStatus").map { shown(host, it) })
    }

    @Test
    fun theTagsScreenKeepsItsTagsOnceWhenRecreatedAndTakesAtMostTen() {
        val host = openEditProfile()
        host.tap("个人标签").frames().tap("音乐").tap("保存").run(500)
        host.tap("个人标签").frames()
        // Recreating the tags screen must rebuild its selection only once, so the counter stays at
        // 1/10 instead of doubling.
        host.screens.last().recreate()
        assertTrue(host.frames().visibleText().contains("我的标签(1/10)"))
        // These eleven tags on top of 音乐 would make twelve, so the counter must stop at 10/10.
        listOf("阳光", "温柔", "幽默", "独立", "文艺", "运动", "旅行", "美食", "电影", "安静", "爱笑").forEach { host.tap(it) }
        assertTrue(host.visibleText().contains("我的标签(10/10)"))
    }

    @Test
    fun theVoiceScreenStopsLoadingWhenTheServerHasNoPassage() {
        val host = openEditProfile()
        // answering makes the videotip route return an empty ok only inside the block. Afterwards,
        // no loading dialog may remain.
        Host.answering("api/common/videotip", { Backend.ok("") }) { host.tap("语音签名").run(1000) }
        assertFalse(Host.dialogShows())
    }

    /** Taps the recorder's round button (the screen's one element with no text) and lets [seconds] pass. */
    private fun recorderButton(host: Host, seconds: Int = 0) {
        host.tap(null)
        // Each second is a real sleep; the frames between sleeps let the screen's timers and UI
        // update.
        repeat(seconds) { Thread.sleep(1000); host.frames(50) }
    }

    @Test
    fun aVoiceSignatureIsRecordedUploadedAndPlayed() {
        val host = openEditProfile().tap("语音签名").waitFor("换一个")
        // The passage to read comes from the backend; 换一个 asks for another.
        val first = host.visibleText()
        host.tap("换一个").frames()
        // Each difference must be one long line: the passage that left and the one that replaced
        // it.
        val passages = listOf(first - host.visibleText().toSet(), host.visibleText() - first.toSet())
        assertTrue(passages.toString(), passages.all { it.size == 1 && it[0].length > 10 })

        recorderButton(host, 1)
        recorderButton(host, 1)
        // A roughly one-second recording is too short. The button resets to 点击开始录音 and the
        // 5-second toast shows.
        assertTrue(host.visibleText().containsAll(listOf("点击开始录音", "toast: 为了更好地展现自己，请录制5秒以上的语音介绍")))
        // This starts a second recording that lasts about seven seconds; the next call stops it.
        recorderButton(host, 7)
        recorderButton(host, 1)
        host.frames(300).tap("保存").run(1000)

        val user = Backend.user("13800138000")!!
        // The range 6..8 allows for timing slack around the seven one-second sleeps.
        assertTrue(user.info["seconds"]!!.toInt() in 6..8)
        // The stored voice file is fetched from its URL and must not be empty.
        assertTrue(URL(user.info["voicefile"]).readBytes().isNotEmpty())
        val play = host.view<ImageView>("voicePlay")
        play.performClick()
        // Playing switches the button to voice_pause, and createdFromResId tells which drawable is
        // set.
        assertEquals(R.drawable.voice_pause, shadowOf(play.drawable).createdFromResId)
    }

    @Test
    fun aNewUserSetsUpTheProfileAfterSigningIn() {
        MediaStoreProvider.install()
        Host.withBackend()
        val inviter = Host.register("13900139000")
        // This signs in by hand through the phone and code fields; the code is read from what
        // Backend recorded in sms.
        val host = Host().launcher().run().type("et_phone", "13800138000").click("tv_get_code").run(500)
        host.type("et_code", Backend.sms["13800138000"]!!).click("btn_login").run(1000).frames()
        // Finishing with no nickname is refused first with a toast.
        assertEquals("toast: 请输入昵称", host.tap("完成").visibleText().last())
        MediaStoreProvider.pick(host.tap(null))
        // No nickname is typed. The one the setup screen supplies is what must show in 编辑资料 at the
        // end.
        host.tap("女").tap("我知道了").tap("换一个").run(500).tap("出生日期")
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1999, 4, 20) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The inviter's code entered here is what ties the new user to inviter, checked below as
        // user.inviter.
        host.frames().enter(1, inviter.inviteCode).tap("完成").run(1000)

        val user = Backend.user("13800138000")!!
        // Gender "2" comes from the 女 tap.
        assertEquals(listOf("2", "1999-05-20", inviter), listOf(user.gender, user.info["birthday"], user.inviter))
        assertTrue(user.avatar.startsWith(Backend.start() + "uploads/"))
        assertTrue(user.nickname, user.nickname in host.tap("我的").tap("编辑资料").run(1000).visibleText())
    }
}
