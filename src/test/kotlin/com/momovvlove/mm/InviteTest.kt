/*
 * Drives the invite and withdrawal screens through Host against the test Backend, signed in as the
 * default phone. Results are read from views, toasts, dialogs, the clipboard and the backend's
 * user records. The third test swaps one backend route for the span of a single tap to check the
 * failure path.
 */
package com.momovvlove.mm

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.review
import com.zentanex.social.activity.auth.AuthRealPersonActivity
import com.zentanex.social.activity.invite.AccountBindSuccessActivity
import com.zentanex.social.activity.invite.InviteActivity
import com.zentanex.social.activity.invite.WithdrawalActivity
import com.zentanex.social.activity.invite.WithdrawalBindAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Invites (InviteActivity, EditInviteCodeActivity) and withdrawals (WithdrawalActivity and its screens). */
@RunWith(RobolectricTestRunner::class)
class InviteTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Reaches the invite screen from the launcher by signing in, opening the 我的 tab and tapping
     * 邀请好友.
     */
    private fun invite(): Host = Host.withBackend().launcher().run().signIn().tap("我的").run().tap("邀请好友").run(800)

    /**
     * Reads a TextView by its id name as a plain String, so assertions compare against string
     * literals rather than a CharSequence.
     */
    private fun text(host: Host, id: String) = host.view<TextView>(id).text.toString()

    @Test
    fun aBoundCodeRewardsItsInviterAndShowsInTheRecords() {
        val host = invite()
        val me = Backend.user("13800138000")!!
        val inviter = Host.register("13900139000")
        assertEquals(me.inviteCode, text(host, "invite_code"))
        // Copying goes through a confirm dialog, and the clipboard is checked only after 确定.
        host.tap("复制").tap("确定")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(me.inviteCode, clipboard.primaryClip!!.getItemAt(0).text.toString())

        host.tap("填写邀请码")
        // Three bind attempts in turn: an unknown code, the user's own code, then the inviter's
        // code in lowercase. The third still succeeds.
        host.type("et_invite_code", "WRONG1").click("bind").run(800)
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast())
        host.type("et_invite_code", me.inviteCode).click("bind").run(800)
        assertEquals("不能填写自己的邀请码", ShadowToast.getTextOfLatestToast())
        host.type("et_invite_code", inviter.inviteCode.lowercase()).click("bind").run(800)
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        assertEquals(InviteActivity::class.java, host.top.javaClass)
        // One successful bind links me to the inviter and credits the inviter 5.
        assertEquals(inviter, me.inviter)
        assertEquals(5, inviter.balance)

        // A friend binds my code on their phone; my records show it when the screen opens again.
        val friend = Host.register("13700137000")
        // Calls the backend's bind route handler directly with the friend's id and my code, as the
        // friend's own app would.
        Backend.routes["api/inviter/bindcode"]!!(mapOf("user_id" to friend.id, "invite_code" to me.inviteCode))
        host.back().tap("邀请好友").run(800)
        // One friend has bound my code, so the total earned is one reward of 5, and the record row
        // pairs the friend's nickname with +5.
        assertEquals("累计收益 5 元", text(host, "invite_profit_money"))
        assertTrue(host.visibleText().containsAll(listOf(friend.nickname, "+5")))
        // The 邀请人数 tab counts that single friend. The two rule tabs are checked only for their
        // leading or contained text.
        host.tap("邀请人数")
        assertEquals("已邀请 1 人", text(host, "invite_user_count"))
        host.tap("奖励规则")
        assertTrue(text(host, "invite_reward_text").startsWith("每邀请一位好友填写你的邀请码，奖励5元"))
        host.tap("活动规则")
        assertTrue(text(host, "content").contains("奖励计入余额"))
    }

    @Test
    fun aWithdrawalNeedsRealPersonAnAccountAndTheBalance() {
        // The 签到 step comes before the invite screen, and the withdrawal screen then shows 10 as
        // withdrawable.
        val host = Host.withBackend().launcher().run().signIn().tap("我的").run().tap("签到").run()
        val me = Backend.user("13800138000")!!
        host.tap("邀请好友").run(800).tap("提现").run(800)
        assertTrue(host.visibleText().containsAll(listOf("可提现余额 10 元", "绑定支付宝账号")))
        // Withdrawal is gated in order: first the real-person check (a dialog leading to 真人认证),
        // then a bound account, then enough balance.
        host.tap("立即提现")
        assertEquals("完成真人认证才能提现哦~", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_content).text.toString())
        host.tap("真人认证")
        assertEquals(AuthRealPersonActivity::class.java, host.top.javaClass)

        // Passes the user in the backend's review, so the next 立即提现 goes on to account binding
        // instead of the dialog.
        Backend.review(me.id, "1", passed = true)
        host.back().run(800)
        host.tap("立即提现")
        assertEquals(WithdrawalBindAccountActivity::class.java, host.top.javaClass)
        // Binding with both fields empty fails. With account and name filled, it opens the success
        // screen, whose 完成 returns to the withdrawal screen showing the bound account.
        host.click("bind").run(800)
        assertEquals("绑定失败", ShadowToast.getTextOfLatestToast())
        host.type("et_account", "zhangsan@example.com").type("et_name", "张三").click("bind").run(800)
        assertEquals(AccountBindSuccessActivity::class.java, host.top.javaClass)
        host.tap("完成").run(800)
        assertEquals(WithdrawalActivity::class.java, host.top.javaClass)
        assertEquals("zhangsan@example.com", text(host, "ali_account_name"))

        // With 10 available, 100 is refused as insufficient while 3 is accepted, leaving 10 - 3 =
        // 7 and the status pending review.
        host.type("et_money", "100").tap("立即提现").run(800)
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast())
        host.type("et_money", "3").tap("立即提现").run(800)
        assertEquals("提现申请已提交，请等待审核", ShadowToast.getTextOfLatestToast())
        assertEquals(7, me.balance)
        assertEquals("审核中", text(host, "withdrawal"))

        // The details screen shows the request as 3 and its first row as -3.
        host.tap("提现明细").run(800)
        assertEquals("3", text(host, "money"))
        val row = host.view<RecyclerView>("recycler_view").findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("-3", row.findViewById<TextView>(R.id.detail_money).text.toString())
        host.back().tap("提现规则").run(800)
        assertTrue(text(host, "content").contains("提现前需绑定支付宝账号并完成真人认证"))
    }

    @Test
    fun theWithdrawalScreenSaysSoWhenTheUserDetailsCannotBeHad() {
        val host = invite()
        // Earlier toasts stay in ShadowToast's count, so the count is taken first and exactly one
        // new toast is expected while the user-info route throws.
        val toasts = ShadowToast.shownToastCount()
        Host.answering("api/user/userinfo", { throw IllegalStateException("the server fails") }) { host.tap("提现").run(1500) }
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }
}
