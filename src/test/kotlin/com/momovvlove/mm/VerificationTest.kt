/*
 * Drives the verification centre and the screens it opens through Host, then checks what reached
 * Backend. authSubmissions maps a user id to the data sent for each kind; rows at positions 0 to 4
 * submit kinds "1" to "5". Review outcomes are set with Backend.review and pushed to the open
 * centre by posting BusEvent(2008, …) on EventBus, after which the row states are read again.
 * Gallery picks are answered by calling PictureSelectionConfig.listener directly and finishing the
 * picker screen.
 */
package com.momovvlove.mm

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import app.network.AccountManager
import backend.Backend
import backend.authSubmissions
import backend.review
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zentanex.social.activity.IdAuthActivity
import com.zentanex.social.activity.IdAuthCameraActivity
import com.zentanex.social.activity.auth.AuthActivity
import com.zentanex.social.activity.auth.AuthHighQualityActivity
import com.zentanex.social.activity.auth.AuthRealNameActivity
import com.zentanex.social.activity.auth.AuthRealPersonActivity
import com.zentanex.social.activity.auth.AuthWechatActivity
import common.BusEvent
import java.io.File
import java.net.URL
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The verification centre (AuthActivity) and the verifications it opens. */
@RunWith(RobolectricTestRunner::class)
class VerificationTest {
    /**
     * Signs in on a fresh Backend and opens 我的 → 认证中心.
     */
    private fun centre(): Host {
        return Host.withBackend().launcher().run().signIn().tap("我的").run().tap("认证中心").run(800)
    }

    /** The row of the centre's list at [position] (真人, 优质, 实名, 微信) and its state text. */
    private fun row(host: Host, position: Int): View =
        host.view<RecyclerView>("recycler_view").findViewHolderForAdapterPosition(position)!!.itemView

    private fun state(host: Host, position: Int): String =
        row(host, position).findViewById<android.widget.TextView>(R.id.auth_state).text.toString()

    @Test
    fun realNameIsCheckedThenKeptUnderReview() {
        val host = centre()
        // A new account shows 去认证 on each of the first four rows.
        assertEquals(listOf("去认证", "去认证", "去认证", "去认证"), (0..3).map { state(host, it) })
        row(host, 2).performClick()
        host.run()
        assertEquals(AuthRealNameActivity::class.java, host.top.javaClass)
        // The checks run in order: an empty name, then an empty ID, then a malformed ID. Each gets
        // its own toast and is not submitted.
        host.click("commit")
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast())
        host.type("et_name", "张三").click("commit")
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast())
        host.type("et_id_card", "12345").click("commit").run(800)
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast())
        // An 18-character number ending in X passes the format check.
        host.type("et_id_card", "11010519491231002X").click("commit").run(800)
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast())
        assertEquals(AuthActivity::class.java, host.top.javaClass)
        host.run(800)
        assertEquals("审核中", state(host, 2))
        // The name and ID number are stored joined by a comma under kind "3".
        assertEquals("张三,11010519491231002X", authSubmissions[AccountManager.getInstance().userId]!!["3"])

        // A reviewed WeChat verification shows the reviewer's note when it opens again.
        Backend.review(AccountManager.getInstance().userId, "4", passed = false, remarks = "微信号不存在")
        // The open centre reloads its row states when this event is posted; the rows are read only
        // after it.
        EventBus.getDefault().post(BusEvent(2008, null, Any()))
        host.run(800)
        assertEquals("未通过", state(host, 3))
        row(host, 3).performClick()
        host.run()
        assertEquals(AuthWechatActivity::class.java, host.top.javaClass)
        assertTrue(host.visibleText().contains("微信号不存在"))
    }

    @Test
    fun realPersonPhotoFromTheCameraGoesToReview() {
        val host = centre()
        row(host, 0).performClick()
        host.run()
        assertEquals(AuthRealPersonActivity::class.java, host.top.javaClass)
        // Taking the photo returns to the same screen and shows it in real_content.
        host.tap("开始认证").tap("拍照").run(800)
        assertEquals(AuthRealPersonActivity::class.java, host.top.javaClass)
        assertEquals(View.VISIBLE, host.view<View>("real_content").visibility)
        host.tap("提交认证").run(800)
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast())
        assertEquals(AuthActivity::class.java, host.top.javaClass)
        host.run(800)
        assertEquals("审核中", state(host, 0))
        // Kind "1" holds the photo's path, ending in .jpg.
        assertTrue(authSubmissions[AccountManager.getInstance().userId]!!["1"]!!.endsWith(".jpg"))
    }

    @Test
    fun highQualityVideoIsUploadedAfterRealPersonPassed() {
        val host = centre()
        row(host, 1).performClick()
        host.run()
        // While 真人 has not passed, tapping 优质 keeps the centre on top.
        assertEquals(AuthActivity::class.java, host.top.javaClass)

        // Passing kind "1" is what lets row 1 open its screen below.
        Backend.review(AccountManager.getInstance().userId, "1", passed = true)
        EventBus.getDefault().post(BusEvent(2008, null, Any()))
        host.run(800)
        assertEquals("已认证", state(host, 0))
        row(host, 1).performClick()
        host.run()
        assertEquals(AuthHighQualityActivity::class.java, host.top.javaClass)
        host.tap("选择视频")
        // The gallery screen is now on top.
        assertEquals("PictureSelectorActivity", host.top.javaClass.simpleName)
        // The gallery (PictureSelector) hands back the video the user picks.
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "me.mp4").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // This hands the result in as if the user had picked the video.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = video.path; realPath = video.path }))
        // Finishing the gallery returns to the high-quality screen, which then uploads and
        // submits.
        host.top.finish()
        host.run(1500)
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast())
        assertEquals(AuthActivity::class.java, host.top.javaClass)
        host.run(800)
        assertEquals("审核中", state(host, 1))
        val url = authSubmissions[AccountManager.getInstance().userId]!!["2"]!!
        // The uploaded file must match the 64 picked bytes exactly.
        assertEquals(video.readBytes().toList(), URL(url).readBytes().toList())

        // A refused one opens again with the reviewer's note.
        Backend.review(AccountManager.getInstance().userId, "2", passed = false, remarks = "视频不清晰")
        EventBus.getDefault().post(BusEvent(2008, null, Any()))
        host.run(800)
        row(host, 1).performClick()
        host.run()
        assertEquals(AuthHighQualityActivity::class.java, host.top.javaClass)
        assertTrue(host.visibleText().contains("视频不清晰"))
    }

    /** The gallery (PictureSelector) hands back a file of the user's with these bytes. */
    private fun pick(host: Host, name: String, bytes: ByteArray): File {
        // The helper writes the bytes to the cache directory and hands the file to the gallery
        // listener. It then finishes the gallery so the calling screen resumes and handles the
        // result.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(bytes) }
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = file.path; realPath = file.path }))
        host.top.finish()
        host.run(1500)
        return file
    }

    @Test
    fun aRefusedUploadInTheSettleInWizardSaysSoAndKeepsItsStep() {
        val host = centre()
        // Position 4 opens the settle-in wizard, IdAuthActivity.
        row(host, 4).performClick()
        host.run().tap("上传封面").tap("选择封面")
        // The upload route fails only during the pick, and its message must reach a toast.
        Host.answering("api/Common/upload", { Backend.fail("文件不能超过10MB") }) { pick(host, "cover.png", ByteArray(32)) }
        assertEquals("文件不能超过10MB", ShadowToast.getTextOfLatestToast())
        // The pager stays on step 0, because no step was finished.
        assertEquals(0, host.view<ViewPager>("viewpager").currentItem)
    }

    @Test
    fun settleInWizardSendsCoverVideoAndIdCardForReview() {
        val host = centre()
        row(host, 4).performClick()
        host.run()
        assertEquals(IdAuthActivity::class.java, host.top.javaClass)
        val pager = host.view<ViewPager>("viewpager")
        // Submitting with nothing uploaded asks for the cover first.
        host.tap("入驻").tap("提交入驻").run(800)
        assertEquals("请上传封面", ShadowToast.getTextOfLatestToast())

        host.tap("上传封面").tap("选择封面")
        val cover = pick(host, "cover.png", ByteArray(32) { it.toByte() })
        // A finished step moves the pager on, and the tab row follows it.
        assertEquals(1, pager.currentItem)
        // The video step's tab label turns white once that step is current.
        assertEquals(Color.WHITE, host.view<TextView>("upload_video_text").currentTextColor)
        host.tap("选择视频")
        pick(host, "me.mp4", ByteArray(64) { it.toByte() })
        assertEquals(2, pager.currentItem)

        host.tap("拍摄正面")
        assertEquals(IdAuthCameraActivity::class.java, host.top.javaClass)
        // The camera screen returns to the wizard after each photo.
        host.tap("拍照").run(800)
        assertTrue(host.visibleText().contains("正面已拍摄"))
        host.tap("拍摄反面").tap("拍照").run(800)
        // With both sides taken, the pager moves to step 3, where 入驻 is the highlighted tab.
        assertEquals(3, pager.currentItem)
        assertEquals(Color.WHITE, host.view<TextView>("tv_settle_in").currentTextColor)

        host.tap("提交入驻").run(800)
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast())
        assertEquals(AuthActivity::class.java, host.top.javaClass)
        host.run(800)
        assertEquals("审核中", state(host, 4))
        // Kind "5" holds its parts joined by commas. The cover is at index 0 and the two ID photos
        // are at 2 and 3; index 1 is not checked here.
        val sent = authSubmissions[AccountManager.getInstance().userId]!!["5"]!!.split(',')
        assertEquals(cover.readBytes().toList(), URL(sent[0]).readBytes().toList())
        // The front and back photos must be distinct files.
        assertTrue(sent[2].endsWith(".jpg") && sent[3].endsWith(".jpg") && sent[2] != sent[3])
    }
}
