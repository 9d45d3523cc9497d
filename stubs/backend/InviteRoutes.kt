// The backend stand-in's invite and withdrawal endpoints: the invite settings (api/inviter/config),
// a user's code and the users it brought (api/inviter/detailedlist), binding someone's code
// (api/inviter/bindcode, which rewards the inviter), the Alipay account (api/inviter/addaccount) and
// withdrawals from the balance with their records (api/inviter/withdrawal, api/inviter/withdrawshow).
package backend

import java.text.SimpleDateFormat
import java.util.Date

/** One bound invite code: the inviter, the user who bound it and the reward it earned. */
internal class Invite(val inviter: Backend.User, val invitee: Backend.User, val money: Int, val time: String)

/** One withdrawal; status 1 under review, 2 paid, 3 refused. */
internal class Withdrawal(val user: Backend.User, val money: Int, val time: String, var status: Int = 1)

internal val invites = ArrayList<Invite>()
internal val withdrawals = ArrayList<Withdrawal>()

/** What a bound code earns its inviter, in yuan. */
internal const val INVITE_REWARD = 5

private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())

/** A reply whose payload the invite beans read under "dataBean". */
private fun okBean(data: Any) = mapOf("code" to 1, "msg" to "", "dataBean" to data)

internal fun Backend.inviteRoutes() {
    resets += { invites.clear(); withdrawals.clear() }
    routes["api/inviter/config"] = { okBean(mapOf("data" to mapOf(
        "tixian" to "1. 提现前需绑定支付宝账号并完成真人认证\n2. 提现金额为整数元，不超过余额\n3. 提现申请经审核后转入绑定的支付宝账号",
        "json" to listOf("每邀请一位好友填写你的邀请码，奖励${INVITE_REWARD}元", "奖励计入余额，可在提现页提现到支付宝"),
    ))) }
    routes["api/inviter/detailedlist"] = { form ->
        val user = users[form["user_id"].orEmpty()]
        if (user == null) fail("用户不存在") else {
            val mine = invites.filter { it.inviter == user }.reversed()
            okBean(mapOf("invite_code" to user.inviteCode, "invite_num" to mine.size, "money" to mine.sumOf { it.money }.toString(),
                "list" to mine.map { mapOf("nickname" to it.invitee.nickname, "money" to it.money.toString(), "create_time" to it.time) }))
        }
    }
    routes["api/inviter/bindcode"] = { form ->
        val user = users[form["user_id"].orEmpty()]
        val inviter = users.values.firstOrNull { it.inviteCode.equals(form["invite_code"].orEmpty().trim(), ignoreCase = true) }
        when {
            user == null -> fail("用户不存在")
            inviter == null -> fail("邀请码不存在")
            inviter == user -> fail("不能填写自己的邀请码")
            user.inviter != null -> fail("已填写过邀请码")
            else -> {
                user.inviter = inviter
                inviter.balance += INVITE_REWARD
                invites += Invite(inviter, user, INVITE_REWARD, now())
                ok("绑定成功")
            }
        }
    }
    routes["api/inviter/addaccount"] = { form ->
        val user = users[form["user_id"].orEmpty()]
        val account = form["account"].orEmpty().trim()
        val name = form["name"].orEmpty().trim()
        if (user == null) fail("用户不存在") else if (account.isEmpty() || name.isEmpty()) fail("请填写支付宝账号和姓名") else {
            user.alipayAccount = account
            user.alipayName = name
            ok("绑定成功")
        }
    }
    routes["api/inviter/withdrawal"] = { form ->
        val user = users[form["user_id"].orEmpty()]
        val money = form["money"]?.toIntOrNull()
        when {
            user == null -> fail("用户不存在")
            money == null || money <= 0 -> fail("请输入正确的提现金额")
            user.alipayAccount.isEmpty() -> fail("请先绑定支付宝账号")
            money > user.balance -> fail("余额不足")
            else -> {
                user.balance -= money
                withdrawals += Withdrawal(user, money, now())
                ok("提现申请已提交，请等待审核")
            }
        }
    }
    routes["api/inviter/withdrawshow"] = { form ->
        val user = users[form["user_id"].orEmpty()]
        val size = form["record_per_page"]?.toIntOrNull() ?: 10
        val page = form["page"]?.toIntOrNull() ?: 1
        if (user == null) fail("用户不存在") else {
            val mine = withdrawals.filter { it.user == user }.reversed()
            okBean(mapOf("money" to mine.sumOf { it.money }.toString(), "list" to mine.drop((page - 1) * size).take(size).map {
                mapOf("money" to it.money.toString(), "status" to it.status, "create_time" to it.time)
            }))
        }
    }
}
