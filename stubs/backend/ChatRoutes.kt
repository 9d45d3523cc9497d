// The backend stand-in's endpoints for chat (issue 11): a user's card by IM account
// (api/user/yxuserinfo), the charge for each message sent (api/chat/payim) and its report
// (api/chat/reportconsume).
package backend

/** Diamonds one message costs its sender. */
internal const val IM_PRICE = 10

/** How many paid messages each user has reported (api/chat/reportconsume), by user id. */
private val consumes = HashMap<String, Int>()

/** The user as a chat shows the peer: name, avatar, type, facts, photos, labels and certifications. */
private fun yxUserInfo(user: Backend.User) = mapOf(
    "user_id" to user.id, "yx_accid" to user.accid, "nickname" to user.nickname, "avatar" to user.avatar,
    "type" to user.type, "age" to (user.age.toIntOrNull() ?: 0), "city" to user.city,
    "occupation" to user.info["occupation"].orEmpty(), "height" to user.info["height"].orEmpty(),
    "photoimages" to user.info["backgroundimages"].orEmpty().split(',').filter { it.isNotEmpty() },
    "label" to user.labels.map { mapOf("name" to it) },
    "person_authentication" to (user.info["person_authentication"] ?: "0"),
    "name_authentication" to (user.info["name_authentication"] ?: "0"),
    "wechat_auth" to (user.info["wechat_auth"] ?: "0"),
)

internal fun Backend.chatRoutes() {
    resets += { consumes.clear() }
    routes["api/user/yxuserinfo"] = { form ->
        val user = users.values.firstOrNull { it.accid == form["yx_id"] }
        if (user == null) fail("用户不存在") else ok("", yxUserInfo(user))
    }
    routes["api/chat/payim"] = { form ->
        val me = users[form["user_id"].orEmpty()]
        val peer = users.values.firstOrNull { it.accid == form["yx_id"] }
        when {
            me == null || peer == null -> fail("用户不存在")
            me.balance < IM_PRICE -> fail("余额不足，请先充值")
            else -> {
                me.balance -= IM_PRICE
                ok("", mapOf("count" to (consumes[me.id] ?: 0), "chat_tips" to "与${peer.nickname}聊天每条消息消耗${IM_PRICE}钻石"))
            }
        }
    }
    routes["api/chat/reportconsume"] = { form ->
        val id = form["user_id"].orEmpty()
        if (users[id] == null) fail("用户不存在") else {
            consumes[id] = (consumes[id] ?: 0) + 1
            ok("")
        }
    }
}
