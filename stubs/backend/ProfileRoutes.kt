// The backend stand-in's endpoints for other users (issue 7): profiles and their visitors, follows
// and fans, gifts and the gift wall, calls and their length, the balance and the income they move.
package backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A gift sent: who to whom, which gift, how many and what it cost the sender. */
class Gift(val from: String, val to: String, val giftId: String, val num: Int, val cost: Int, val time: Long)

/** A video call: the caller, the callee, when it started and, once hung up, its channel and end. */
class Call(val from: String, val to: String, val start: Long, val free: Boolean) {
    var channelId = ""
    var end = 0L
    /** Whole minutes: a call shorter than a minute costs nothing. */
    val minutes get() = if (end == 0L) 0 else ((end - start) / 60_000).toInt()
    val cost get() = if (free) 0 else minutes * CALL_PRICE
}

/** Coins a minute of video call costs the caller (and brings the callee). */
const val CALL_PRICE = 10

/** The follows: follower id to the ids they follow, in the order followed. */
internal val follows = HashMap<String, LinkedHashSet<String>>()
internal val gifts = ArrayList<Gift>()
internal val calls = ArrayList<Call>()

/** Profile views: (visitor, visited, time), the latest last. */
internal val visits = ArrayList<Triple<String, String, Long>>()

/** Who unlocked whose WeChat id: (viewer, owner). */
internal val wechatUnlocks = HashSet<Pair<String, String>>()

/** Coins that unlock a WeChat id, and the minutes of call that show it for free. */
const val WX_PRICE = 100
const val WX_VIDEO_MINUTE = 30

/** "1" when the user's verification of [type] passed (AuthRoutes' states), else "0". */
private fun passed(user: Backend.User, type: String) = if (user.auths[type] == 2) "1" else "0"

/** Free video-call minutes a user has left, by user id (none unless a test gives some). */
val freeMinutes = HashMap<String, Int>()

/** The gifts one can send: id, name, picture, price in coins, effect file. */
val giftCatalogue = ArrayList<Map<String, String>>()

private fun defaultGifts() = listOf(
    mapOf("id" to "1", "name" to "玫瑰", "picimage" to "", "price" to "10", "pricewriting" to "10金币", "effectfile" to ""),
    mapOf("id" to "2", "name" to "爱心", "picimage" to "", "price" to "52", "pricewriting" to "52金币", "effectfile" to ""),
    mapOf("id" to "3", "name" to "跑车", "picimage" to "", "price" to "520", "pricewriting" to "520金币", "effectfile" to ""),
)

private fun time(millis: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(millis))

/** What a user earned: the value of the gifts they received and the calls they answered. */
private fun income(id: String) = gifts.filter { it.to == id }.sumOf { it.cost } + calls.filter { it.to == id }.sumOf { it.cost }

/** A user as the lists show them (follows, fans). */
private fun Backend.User.listItem() = mapOf("user_id" to id, "yx_accid" to accid, "nickname" to nickname, "avatar" to avatar, "age" to age,
    "gender" to gender, "city" to city, "label" to labels, "online" to if (token.isEmpty()) "0" else "1")

internal fun Backend.profileRoutes() {
    resets += { follows.clear(); gifts.clear(); calls.clear(); visits.clear(); wechatUnlocks.clear(); freeMinutes.clear(); giftCatalogue.clear(); giftCatalogue += defaultGifts() }
    giftCatalogue += defaultGifts()

    routes["api/user/profile"] = { form ->
        val me = form["user_id"].orEmpty()
        val user = users[form["other_user_id"]]
        if (user == null) fail("用户不存在") else {
            if (me != user.id && users[me] != null) visits += Triple(me, user.id, System.currentTimeMillis())
            ok("", mapOf(
                "user_id" to user.id, "nickname" to user.nickname, "avatar" to user.avatar, "yx_accid" to user.accid,
                "vip" to if (user.memberType == "2") "2" else "1", "bio" to user.info["bio"].orEmpty(), "level" to "lv" + (1 + income(user.id) / 1000),
                "callwriting" to "${CALL_PRICE}金币/分钟", "is_follow" to if (follows[me]?.contains(user.id) == true) 1 else 2,
                "backgroundimages" to user.info["backgroundimages"].orEmpty().split(',').filter { it.isNotEmpty() }, "videoimages" to user.videos.map { mapOf("url" to it, "cover" to it) },
                "label" to user.labels, "gender" to if (user.gender == "2") 1 else 0, "age" to (user.age.toIntOrNull() ?: 0),
                "online" to if (user.token.isEmpty()) 0 else 1, "seat" to (user.info["seat"] ?: user.city),
                "voice_auth" to if (user.info["voicefile"].isNullOrEmpty()) "0" else "1", "voicefile" to user.info["voicefile"].orEmpty(),
                "voice_duration" to (user.info["seconds"] ?: "0"),
                "name_authentication" to passed(user, "3"), "person_authentication" to passed(user, "1"), "wechat_auth" to passed(user, "4"),
            ) + listOf("emotion", "height", "weight", "income", "hometown", "education", "occupation", "purchase", "car")
                .associateWith { user.info[it].orEmpty() })
        }
    }
    // The WeChat id shows to whoever unlocked it, or called its owner for WX_VIDEO_MINUTE minutes.
    routes["api/user/viewwechat"] = { form ->
        val me = form["user_id"].orEmpty()
        val other = form["other_user_id"].orEmpty()
        val minutes = calls.filter { it.from == me && it.to == other }.sumOf { it.minutes }
        if (users[other] == null) fail("用户不存在") else ok("", mapOf(
            "wechat" to if (me to other in wechatUnlocks || minutes >= WX_VIDEO_MINUTE) wechats[other].orEmpty() else "",
            "user_minute" to minutes, "wx_video_minute" to WX_VIDEO_MINUTE.toString()))
    }
    routes["api/user/wechatconfig"] = { ok("", mapOf("wx_price" to WX_PRICE.toString())) }
    routes["api/user/unlockwechat"] = { form ->
        val me = users[form["user_id"]]
        val other = form["other_user_id"].orEmpty()
        when {
            me == null || users[other] == null -> fail("用户不存在")
            wechats[other].isNullOrEmpty() -> fail("TA还没有填写微信")
            me.id to other in wechatUnlocks -> ok("", mapOf("wechat" to wechats[other]))
            me.balance < WX_PRICE -> fail("余额不足，请先充值")
            else -> {
                me.balance -= WX_PRICE
                wechatUnlocks += me.id to other
                ok("解锁成功", mapOf("wechat" to wechats[other]))
            }
        }
    }
    routes["api/homepage/setfollow"] = { form ->
        val me = form["user_id"].orEmpty()
        val other = form["other_user_id"].orEmpty()
        when {
            users[me] == null || users[other] == null -> fail("用户不存在")
            me == other -> fail("不能关注自己")
            form["type"] == "1" -> { follows.getOrPut(me) { LinkedHashSet() } += other; ok("关注成功") }
            form["type"] == "2" -> { follows[me]?.remove(other); ok("已取消关注") }
            else -> fail("参数错误")
        }
    }
    // type "1": the users user_id follows; "2": the users who follow user_id (fans).
    routes["api/homepage/followlist"] = { form ->
        val me = form["user_id"].orEmpty()
        val ids = if (form["type"] == "2") follows.filter { me in it.value }.keys.toList() else follows[me].orEmpty().toList()
        ok("", ids.mapNotNull { users[it]?.listItem() })
    }
    routes["api/user/visitorlist"] = { form ->
        val me = form["user_id"].orEmpty()
        val latest = visits.filter { it.second == me }.reversed().distinctBy { it.first }
        ok("", latest.mapNotNull { (who, _, at) ->
            users[who]?.let { mapOf("user_id" to it.id.toInt(), "nickname" to it.nickname, "avatar" to it.avatar, "time" to time(at)) }
        })
    }
    routes["api/user/my"] = { form ->
        val user = users[form["user_id"]]
        if (user == null) fail("用户不存在") else ok("", mapOf("money" to user.balance.toString()))
    }
    routes["api/common/giftlist"] = { ok("", giftCatalogue.toList()) }
    routes["api/user/givinggift"] = { form ->
        val me = users[form["user_id"]]
        val other = users[form["other_user_id"]]
        val gift = giftCatalogue.firstOrNull { it["id"] == form["gift_id"] }
        val num = form["num"]?.toIntOrNull() ?: 0
        val cost = (gift?.get("price")?.toIntOrNull() ?: 0) * num
        when {
            me == null || other == null -> fail("用户不存在")
            me.id == other.id -> fail("不可以给自己发送礼物")
            gift == null || num <= 0 -> fail("请选择礼物")
            me.balance < cost -> fail("余额不足，请先充值")
            else -> {
                me.balance -= cost
                gifts += Gift(me.id, other.id, gift["id"]!!, num, cost, System.currentTimeMillis())
                mapOf("code" to 2000, "msg" to "赠送成功")
            }
        }
    }
    // The gifts other_user_id received, one row per gift with how many in all.
    routes["api/homepage/giftwall"] = { form ->
        val received = gifts.filter { it.to == form["other_user_id"] }.groupBy { it.giftId }
        ok("", received.map { (id, list) ->
            mapOf("gift_url" to giftCatalogue.firstOrNull { it["id"] == id }?.get("picimage").orEmpty(), "total" to list.sumOf { it.num })
        })
    }
    routes["api/user/getuserfreetime"] = { form ->
        if (users[form["user_id"]] == null) fail("用户不存在") else ok("", mapOf("free_time" to (freeMinutes[form["user_id"]] ?: 0)))
    }
    // A call may start when the caller has free minutes or a minute's price; it is logged open.
    routes["api/call/usercall"] = { form ->
        val me = users[form["user_id"]]
        val other = users[form["other_user_id"]]
        val free = (freeMinutes[me?.id] ?: 0) > 0
        when {
            me == null || other == null -> fail("用户不存在")
            me.id == other.id -> fail("不能和自己视频")
            !free && me.balance < CALL_PRICE -> fail("余额不足，请先充值")
            else -> { calls += Call(me.id, other.id, System.currentTimeMillis(), free); mapOf("code" to 2000, "msg" to "") }
        }
    }
    // The caller's open call to other_user_id ends on channel_id: its minutes are charged.
    routes["api/call/userhangup"] = { form ->
        val call = calls.lastOrNull { it.from == form["user_id"] && it.to == form["other_user_id"] && it.end == 0L }
        if (call == null) fail("没有进行中的通话") else {
            call.channelId = form["channel_id"].orEmpty()
            call.end = System.currentTimeMillis()
            users[call.from]?.let { it.balance -= call.cost }
            if (call.free) freeMinutes[call.from] = ((freeMinutes[call.from] ?: 0) - call.minutes).coerceAtLeast(0)
            ok("通话结束")
        }
    }
    routes["api/call/usercallinfo"] = { form ->
        val call = calls.lastOrNull { it.channelId == form["channel_id"] && it.end != 0L }
        if (call == null) fail("") else ok("", mapOf("minutes" to call.minutes, "money" to call.cost.toString(),
            "nickname" to users[call.to]?.nickname.orEmpty(), "avatar" to users[call.to]?.avatar.orEmpty()))
    }
    // The income flow, newest first: gifts received and calls answered, page by page (from 1).
    routes["api/user/myincome"] = { form ->
        val me = form["user_id"].orEmpty()
        val size = form["size"]?.toIntOrNull() ?: 20
        val page = (form["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val rows = gifts.filter { it.to == me }.map { g ->
            g.time to mapOf("title" to "收到" + users[g.from]?.nickname.orEmpty() + "的" +
                giftCatalogue.firstOrNull { it["id"] == g.giftId }?.get("name").orEmpty() + "×" + g.num, "money" to "+" + g.cost, "time" to time(g.time))
        } + calls.filter { it.to == me && it.end != 0L }.map { c ->
            c.end to mapOf("title" to "与" + users[c.from]?.nickname.orEmpty() + "视频通话" + c.minutes + "分钟", "money" to "+" + c.cost, "time" to time(c.end))
        }
        ok("", mapOf("list" to rows.sortedByDescending { it.first }.map { it.second }.drop((page - 1) * size).take(size)))
    }
}
