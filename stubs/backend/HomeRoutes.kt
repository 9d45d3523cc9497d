// The backend stand-in's endpoints of the main tabs (issue 6): the daily check-in, the 用户 page's
// greetings, 附近, the search, the drift bottles and the video show.
package backend

import java.time.LocalDate

/** The days each user checked in, by user id. */
private val checkIns = HashMap<String, MutableSet<LocalDate>>()

/** How many days in a row the user checked in, ending today (or yesterday, if not yet today). */
private fun streak(days: Set<LocalDate>): Int {
    var day = LocalDate.now().let { if (it in days) it else it.minusDays(1) }
    var count = 0
    while (day in days) {
        count++
        day = day.minusDays(1)
    }
    return count
}

/** Who greeted whom (api/user/sayhello): "from>to" by user id. */
private val greetings = HashSet<String>()

/** A user as the 用户 page shows it to the viewer: online, member type, level and whether greeted. */
internal fun userListFields(viewer: String?, user: Backend.User) = mapOf(
    "yx_accid" to user.accid, "nickname" to user.nickname, "avatar" to user.avatar, "vip" to user.memberType,
    "level" to "lv" + (1 + checkIns[user.id].orEmpty().size / 6).coerceAtMost(11),
    "online" to if (user.token.isEmpty()) "0" else "1", "sayhello" to if ("$viewer>${user.id}" in greetings) 1 else 0,
)

/** The searches that found someone, by keyword: how often each was made. */
private val searches = HashMap<String, Int>()

/** A user in the fields of a NearBy, as the viewer sees them: "同城" when both are in the same city. */
private fun nearBy(viewer: Backend.User?, user: Backend.User) = mapOf(
    "user_id" to user.id, "region" to user.city, "nickname" to user.nickname, "head_img_url" to user.avatar,
    "vip" to user.memberType, "age" to user.age, "signature" to user.info["bio"],
    "distance" to if (user.city.isNotEmpty() && user.city == viewer?.city) "同城" else "",
)

/** A day's free bottle picks, and the diamonds each further pick costs. */
private const val FREE_BOTTLES = 3
private const val BOTTLE_PRICE = 10

/** The bottles each user picked today: the owners' ids, by picker id. */
private val picks = HashMap<String, MutableList<String>>()
private var picksDay = LocalDate.now()

private fun picksToday(id: String): MutableList<String> {
    if (picksDay != LocalDate.now()) picks.clear().also { picksDay = LocalDate.now() }
    return picks.getOrPut(id) { ArrayList() }
}

/** A greeting from user_id to other_user_id, once: on the 用户 page or to a bottle's owner. */
private fun Backend.greet(form: Map<String, String>): Any {
    val from = form["user_id"].orEmpty()
    val to = form["other_user_id"].orEmpty()
    return if (users[from] == null || users[to] == null || from == to) fail("用户不存在")
    else if (!greetings.add("$from>$to")) fail("已经打过招呼了") else ok("打招呼成功")
}

/** The diamonds it costs to watch a user's video, once. */
private const val VIDEO_PRICE = 10

/** The videos each user paid to watch, and who praised each, as owners' ids by viewer id and praiser ids by owner id. */
private val watched = HashMap<String, MutableSet<String>>()
private val praises = HashMap<String, MutableSet<String>>()

/** A user's video in the fields of an EncounterDetail. */
private fun encounter(user: Backend.User) = mapOf(
    "user_id" to user.id, "video_url" to user.videos.first(), "nickname" to user.nickname, "head_img_url" to user.avatar,
    "age" to user.age, "yx_accid" to user.accid, "online" to if (user.token.isEmpty()) 0 else 1,
)

internal fun Backend.homeRoutes() {
    resets += { checkIns.clear(); greetings.clear(); searches.clear(); picks.clear(); watched.clear(); praises.clear() }

    // The six days of the current run: the days checked in are done and their reward received.
    routes["api/task/qiandaolist"] = { form ->
        val days = checkIns[form["user_id"]].orEmpty()
        val run = streak(days)
        val done = if (run == 0 || (run % 6 == 0 && LocalDate.now() !in days)) 0 else (run - 1) % 6 + 1
        ok("", (0 until 6).map { mapOf("status" to if (it < done) 1 else 0, "receive" to if (it < done) "yes" else "no") })
    }
    // Checking in once a day; the n-th day of a run gives 10 × n diamonds.
    routes["api/task/qiandao"] = { form ->
        val user = users[form["user_id"]]
        val days = user?.let { checkIns.getOrPut(it.id) { HashSet() } }
        if (user == null || days == null) fail("用户不存在") else if (LocalDate.now() in days) fail("今日已签到") else {
            days += LocalDate.now()
            val reward = 10 * ((streak(days) - 1) % 6 + 1)
            user.balance += reward
            ok("签到成功，获得${reward}钻石", mapOf("money" to user.balance.toString()))
        }
    }
    routes["api/user/sayhello"] = { greet(it) }
    // Everyone else, those online first.
    routes["api/index/nearbynews"] = { form ->
        val viewer = users[form["user_id"]]
        ok("", users.values.filter { it != viewer }.sortedBy { it.token.isEmpty() }.map { nearBy(viewer, it) })
    }
    // Users whose ID is the keyword or whose nickname holds it.
    routes["api/index/searchlist"] = { form ->
        val keyword = form["keyword"].orEmpty().trim()
        if (keyword.isEmpty()) fail("请输入昵称或ID") else {
            val found = users.values.filter { it.id == keyword || keyword in it.nickname }
            if (found.isNotEmpty()) searches[keyword] = (searches[keyword] ?: 0) + 1
            ok("", found.map { nearBy(users[form["user_id"]], it) })
        }
    }
    // The ten searches made most often.
    routes["api/index/searchhotlist"] = {
        ok("", searches.entries.sortedByDescending { it.value }.take(10).map { it.key })
    }
    routes["api/bottle/bottleconfig"] = { form ->
        val user = users[form["user_id"]]
        if (user == null) fail("用户不存在") else ok("", mapOf(
            "free" to (FREE_BOTTLES - picksToday(user.id).size).coerceAtLeast(0), "price" to BOTTLE_PRICE,
            "money" to user.balance.toString()))
    }
    // A bottle from someone not picked today (or anyone, once all were); free picks first, then diamonds.
    routes["api/bottle/getbottle"] = { form ->
        val user = users[form["user_id"]]
        val others = users.values.filter { it != user }
        val picked = user?.let { picksToday(it.id) }
        if (user == null || picked == null) fail("用户不存在")
        else if (others.isEmpty()) fail("海里还没有漂流瓶")
        else if (picked.size >= FREE_BOTTLES && user.balance < BOTTLE_PRICE) fail("余额不足，再捡一个需要${BOTTLE_PRICE}钻石")
        else {
            if (picked.size >= FREE_BOTTLES) user.balance -= BOTTLE_PRICE
            val owner = others.filter { it.id !in picked }.ifEmpty { others }.random()
            picked += owner.id
            ok("", mapOf("user_id" to owner.id, "nickname" to owner.nickname, "head_img_url" to owner.avatar))
        }
    }
    routes["api/bottle/touchher"] = { greet(it) }
    // The other users' videos: type 0 those online, type 1 all, most praised first.
    routes["api/videoshow/videolist"] = { form ->
        val shown = users.values.filter { it.id != form["user_id"] && it.videos.isNotEmpty() }
        ok("", (if (form["type"] == "0") shown.filter { it.token.isNotEmpty() } else shown.sortedByDescending { praises[it.id].orEmpty().size })
            .map(::encounter))
    }
    // Watching a video: the first time costs diamonds, then it is the viewer's.
    routes["api/videoshow/browse"] = { form ->
        val user = users[form["user_id"]]
        val owner = users[form["other_user_id"]]
        val paid = user?.let { watched.getOrPut(it.id) { HashSet() } }
        if (user == null || paid == null || owner == null || owner.videos.isEmpty()) fail("视频不存在")
        else if (owner.id !in paid && user.balance < VIDEO_PRICE) fail("余额不足，看视频需要${VIDEO_PRICE}钻石")
        else {
            if (paid.add(owner.id)) user.balance -= VIDEO_PRICE
            ok("", encounter(owner))
        }
    }
    routes["api/videoshow/praise"] = { form ->
        val from = form["user_id"].orEmpty()
        val owner = users[form["other_user_id"]]
        if (users[from] == null || owner == null) fail("视频不存在")
        else if (!praises.getOrPut(owner.id) { HashSet() }.add(from)) fail("已经赞过了") else ok("点赞成功")
    }
}
