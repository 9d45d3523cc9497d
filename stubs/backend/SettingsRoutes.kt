// The backend stand-in's endpoints for the user's own account: feedback and reports (kept), a
// streamer's statistics (counted from the calls and gifts recorded) and deleting the account.
package backend

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId

/** The feedback sent (api/user/feedback): user_id, content and the pictures' URLs. */
val feedbacks = ArrayList<Map<String, String>>()

/** The reports sent (api/user/report): user_id, to_user_id, content and the pictures' URLs. */
val reports = ArrayList<Map<String, String>>()

/** Why each deleted account went (api/user/cancellation): the mobile number and the reason. */
val cancellations = ArrayList<Pair<String, String>>()

private fun millis(day: LocalDate) = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

/** What user [id] earned from [from] until [to]: the gifts received and the calls answered. */
private fun earned(id: String, from: LocalDate, to: LocalDate) = (millis(from) until millis(to)).let { range ->
    (gifts.filter { it.to == id && it.time in range }.sumOf { it.cost } + calls.filter { it.to == id && it.end in range }.sumOf { it.cost }).toString()
}

private fun rate(part: Int, whole: Int) = if (whole == 0) "-" else "${part * 100 / whole}%"

internal fun Backend.settingsRoutes() {
    resets += { feedbacks.clear(); reports.clear(); cancellations.clear() }
    routes["api/user/feedback"] = { form ->
        val content = form["content"].orEmpty().trim()
        if (users[form["user_id"].orEmpty()] == null) fail("用户不存在") else if (content.isEmpty()) fail("请输入反馈内容") else {
            feedbacks += mapOf("user_id" to form["user_id"]!!, "content" to content, "images" to form["images"].orEmpty())
            ok("提交成功，感谢您的反馈")
        }
    }
    routes["api/user/report"] = { form ->
        val content = form["content"].orEmpty().trim()
        when {
            users[form["user_id"].orEmpty()] == null || users[form["to_user_id"].orEmpty()] == null -> fail("用户不存在")
            content.isEmpty() -> fail("请填写举报原因")
            else -> {
                reports += mapOf("user_id" to form["user_id"]!!, "to_user_id" to form["to_user_id"]!!, "content" to content, "images" to form["images"].orEmpty())
                ok("举报成功，我们会尽快处理")
            }
        }
    }
    // Calls made and answered (connected: hung up after talking) and the earnings of today,
    // yesterday, this week and last week.
    routes["api/anchor/statistics"] = { form ->
        val id = form["user_id"].orEmpty()
        if (users[id] == null) fail("用户不存在") else {
            val made = calls.filter { it.from == id }
            val received = calls.filter { it.to == id }
            val today = LocalDate.now()
            val monday = today.with(DayOfWeek.MONDAY)
            ok("", mapOf(
                "faqi" to made.size, "success" to made.count { it.end != 0L }, "success_rate" to rate(made.count { it.end != 0L }, made.size),
                "jietong" to received.size, "jietongcg" to received.count { it.end != 0L }, "jietong_rate" to rate(received.count { it.end != 0L }, received.size),
                "today_money" to earned(id, today, today.plusDays(1)), "yesterday_money" to earned(id, today.minusDays(1), today),
                "week_money" to earned(id, monday, monday.plusWeeks(1)), "last_week_money" to earned(id, monday.minusWeeks(1), monday),
            ))
        }
    }
    // The account is removed: its number signs up anew as a new user.
    routes["api/user/cancellation"] = { form ->
        val user = users[form["user_id"].orEmpty()]
        if (user == null) fail("用户不存在") else {
            users.remove(user.id)
            cancellations += user.mobile to form["reason"].orEmpty()
            ok("账号已注销")
        }
    }
}
