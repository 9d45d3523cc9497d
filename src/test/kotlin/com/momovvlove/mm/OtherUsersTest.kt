/*
 * Exercises another user's screens from a signed-in account. signedIn seeds 小红 in Backend and
 * keeps her record in other, and details walks from her card to NewDetailsActivity. The tests then
 * act through the UI and assert on Backend state (follows, gifts, balances) and on the calls
 * AVChatKit recorded. Some setup calls Backend.routes handlers directly as 小红, so the signed-in
 * user later finds her as a fan, as income and as a visitor. Fixed qualifiers and native graphics
 * pin the screen size, so grids lay out children that can be tapped at position 0.
 */
package com.momovvlove.mm

import backend.Backend
import backend.gifts
import com.netease.nim.avchatkit.AVChatKit
import com.zentanex.social.activity.start.NewDetailsActivity
import com.zentanex.social.activity.ImageActivity
import com.zentanex.social.activity.VideoActivity
import com.zentanex.social.activity.vip.VipActivity
import com.zentanex.social.activity.wallet.MymoneyActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.AccountManager
import fragment.DetailsPageFragment
import fragment.IntroFragment
import fragments.AlbumFragment
import com.zentanex.social.components.user.profile.UserProfileActivity
import com.fentenex.iris.common.api.data.Shell
import com.zentanex.social.video.main.user.UserProfileActivity as ShellProfileActivity
import vip.VideoGridFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Other users: their profiles, follows, gifts, calls, albums, fans, income and visitors. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OtherUsersTest {
    /**
     * This is set by signedIn, and since it is lateinit, every test must call signedIn before
     * reading it.
     */
    private lateinit var other: Backend.User

    /** Signs in as a new user while another user, 小红, exists; returns the main screen. */
    private fun signedIn(): Host {
        Host.withBackend()
        // Her fields are set on the Backend record before the app starts, so the first load
        // already sees them. Gender "2" is what later shows as 女.
        other = Host.register("13900139000").apply { nickname = "小红"; gender = "2"; labels = listOf("阳光"); info["bio"] = "喜欢旅行" }
        return Host().launcher().run().signIn()
    }

    /** From the home tab's 附近: 小红's profile, then its details screen. */
    private fun details(host: Host): Host =
        host.tap("小红").waitFor("喜欢旅行").tap("更多资料").run(1000).also { assertEquals(NewDetailsActivity::class.java, it.top.javaClass) }

    @Test
    fun detailsShowTheUserAndFollowGiftAndCallReachTheBackend() {
        val host = details(signedIn())
        val me = Backend.user("13800138000")!!
        assertTrue(host.visibleText().containsAll(listOf("小红", "ID: " + other.id, "喜欢旅行", "关注")))
        host.tap("关注").run(500)
        assertTrue(host.visibleText().contains("已关注"))
        // follows maps a user id to the set of ids that user follows. A set holding only her id
        // means exactly this one follow was stored.
        assertEquals(setOf(other.id), backend.follows[me.id])

        // The balance is set directly so the price can be read off: 100 before and 48 after means
        // 爱心 cost 52.
        me.balance = 100
        host.tap("送礼").run(500)
        // Selecting a gift and sending it are separate taps; only the 赠送 tap waits for the
        // request.
        host.tap("爱心")
        host.tap("赠送").run(500)
        assertEquals(48, me.balance)
        // single() also fails if the gift was recorded twice, not only if it is missing.
        assertEquals(other.id, gifts.single().to)

        host.tap("视频通话").run(500)
        // The recorded call must target her accid, not her user id.
        assertEquals(other.accid, AVChatKit.calls.last().account)

        // The gift shows on 小红's gift wall when her details open again.
        host.back().tap("更多资料").run(1000)
        // The gift wall lives in IntroFragment. single() fails if reopening left no copy or two
        // copies among the activity's fragments.
        val intro = (host.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<IntroFragment>().single()
        val wall = intro.requireView().findViewById<RecyclerView>(com.momovvlove.mm.R.id.intro_gift_wall)
        // Child 0 is the first wall entry, and a count of "1" matches the one 爱心 sent above.
        assertEquals("1", wall.getChildAt(0).findViewById<android.widget.TextView>(com.momovvlove.mm.R.id.gift_num).text.toString())
    }

    @Test
    fun aGiftTheSenderCannotPayForShowsTheLowBalanceDialog() {
        val host = details(signedIn())
        host.tap("送礼").run(500)
        host.tap("跑车")
        host.tap("赠送").run(500)
        assertTrue(gifts.isEmpty())
        // The low-balance dialog's 去充值 button leads to the wallet screen.
        host.tap("去充值")
        assertEquals(MymoneyActivity::class.java, host.top.javaClass)
    }

    /** The first item of the details page [T]'s grid, once the page shows [tab]. */
    private inline fun <reified T : DetailsPageFragment> tapFirst(host: Host, tab: String) {
        // frames() after run lets the grid lay out, because getChildAt(0) below needs a child that
        // is already attached.
        host.tap(tab).run(500).frames()
        // T is reified so filterIsInstance can pick that page type among the activity's fragments
        // at run time.
        val page = (host.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().single()
        // The grid item is clicked directly, since it has no text that tap could find.
        page.requireView().findViewById<RecyclerView>(com.momovvlove.mm.R.id.details_grid).getChildAt(0).performClick()
        host.run(500)
    }

    @Test
    fun aUserWhoIsNotVipFindsTheAlbumAndVideosLocked() {
        val host = signedIn()
        // Media is added after sign-in but before details opens, so the grids load it on their
        // first display.
        other.info["backgroundimages"] = "http://127.0.0.1/a.jpg"
        other.videos = listOf("http://127.0.0.1/v.mp4")
        details(host)
        tapFirst<AlbumFragment>(host, "图片")
        // The locked picture offers 立即开通, which leads to VipActivity.
        host.tap("立即开通")
        assertEquals(VipActivity::class.java, host.top.javaClass)
        host.back()
        tapFirst<VideoGridFragment>(host, "视频")
        // The locked video shows the same 立即开通 offer; where it leads is not checked a second time.
        assertTrue(host.visibleText().contains("立即开通"))
    }

    @Test
    fun anUnlockedAccountOpensThePictureAndTheVideo() {
        val host = signedIn()
        other.info["backgroundimages"] = "http://127.0.0.1/a.jpg"
        other.videos = listOf("http://127.0.0.1/v.mp4")
        // This writes the preferences that this test sets to open the media. commit writes
        // synchronously, so the values are in place before details opens.
        AccountManager.getInstance().preferences.edit().putString("lock_state", "0").putString("vip_status", "2").commit()
        details(host)
        tapFirst<AlbumFragment>(host, "图片")
        assertEquals(ImageActivity::class.java, host.top.javaClass)
        // The image screen receives the picture's URL as its "image" extra.
        assertEquals("http://127.0.0.1/a.jpg", host.top.intent.getStringExtra("image"))
        host.back()
        tapFirst<VideoGridFragment>(host, "视频")
        assertEquals(VideoActivity::class.java, host.top.javaClass)
    }

    @Test
    fun myFansIncomeAndVisitorsComeFromTheBackendAndOpenTheProfile() {
        val host = signedIn()
        val me = Backend.user("13800138000")!!.id
        other.balance = 100
        // These parameters make 小红 the actor and the signed-in user the target, and the three
        // direct route calls below reuse them.
        val asOther = mapOf("user_id" to other.id, "other_user_id" to me)
        // setfollow with type "1" is what makes her appear under 粉丝 later.
        Backend.routes["api/homepage/setfollow"]!!(asOther + ("type" to "1"))
        // Her profile view is recorded, and it is what 谁看过我 lists below.
        Backend.routes["api/user/profile"]!!(asOther)
        // gift_id "2" with num "1" is the 爱心 that the income list shows as 收到小红的爱心×1 and +52.
        Backend.routes["api/user/givinggift"]!!(asOther + mapOf("gift_id" to "2", "num" to "1"))
        host.tap("我的").tap("关注/粉丝").run(500)
        // The signed-in user follows nobody, so the first tab shows its empty text.
        assertTrue(host.visibleText().contains("还没有关注任何人"))
        host.tap("粉丝").run(500).waitFor("小红")
        host.tap("小红")
        assertEquals(UserProfileActivity::class.java, host.top.javaClass)
        // The first back leaves her profile and the second leaves the fans list, returning to the
        // 我的 tab.
        host.back().back()
        host.tap("我的收益").run(500)
        assertTrue(host.visibleText().containsAll(listOf("收到小红的爱心×1", "+52")))
        host.back()
        host.tap("谁看过我").run(500).waitFor("小红")
        host.tap("小红")
        assertEquals(UserProfileActivity::class.java, host.top.javaClass)
    }

    @Test
    fun theComposeProfileShowsTheUserFollowsAndUnlocksTheWechatId() {
        val host = signedIn()
        val me = Backend.user("13800138000")!!
        // wechats holds the WeChat id that is revealed on unlock, keyed by user id.
        Backend.wechats[other.id] = "xiaohong88"
        host.tap("小红").waitFor("喜欢旅行")
        assertEquals(UserProfileActivity::class.java, host.top.javaClass)
        assertTrue(host.visibleText().containsAll(listOf("小红", "女", "阳光", "关注")))
        host.tap("关注").waitFor("已关注")
        assertEquals(setOf(other.id), backend.follows[me.id])

        // The dialog offers a paid unlock and a free one after 30 minutes of calls; zero minutes
        // have been called here.
        host.tap("查看微信").waitFor("100金币解锁").waitFor("与TA视频通话满30分钟可免费查看（已通话0分钟）")
        // With too little balance, the unlock shows only a toast and reveals nothing.
        host.tap("100金币解锁").waitFor("toast: 余额不足，请先充值")
        me.balance = 150
        host.tap("查看微信").waitFor("100金币解锁").tap("100金币解锁").waitFor("xiaohong88")
        // 150 minus the 100 price leaves 50, confirming the unlock charged its price exactly once.
        assertEquals(50, me.balance)
    }

    @Test
    fun aUserHandedInAsAShellHasTheDetailsScreenWithPhotosAndABarThatTakesTheNameOnceCollapsed() {
        val host = signedIn()
        // Opening from a Shell hands the screen the user directly instead of going through a list.
        // The screen still shows her bio, as the next assert checks.
        ShellProfileActivity.start(host.top, Shell(other.id, other.id, other.accid, "小红", "", "女", "20", "0", "0", "", "", "", "", "", ""))
        host.run(1000)
        val profile = host.top as ShellProfileActivity
        assertTrue(host.visibleText().containsAll(listOf("小红", "ID: " + other.id, "喜欢旅行")))
        // The photo strip must have exactly one child.
        assertEquals(1, profile.binding.photoLayout.photoContainer.childCount)
        // The bar takes the name from the local store, which a loaded machine may fill a little later.
        for (i in 0 until 100) if (profile.viewModel.nickname.get().isNullOrEmpty()) host.frames(100)
        // The bar is collapsed without animation, so a single frames() call settles it before the
        // title is read.
        profile.mAppbar.setExpanded(false, false)
        host.frames()
        assertEquals("小红", profile.supportActionBar!!.title)
    }
}
