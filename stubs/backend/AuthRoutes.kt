// The backend stand-in's verification endpoints: the verification centre's list with the user's
// state in each (api/common/authlist), and the real-person, high-quality and real-name submissions
// (the WeChat one is in Backend.kt) and settling in as a streamer (api/anchor/settlein), each kept
// under review until the reviewer decides (review()).
package backend

/** The verifications the centre lists, by type. */
private val authNames = linkedMapOf("1" to "真人认证", "2" to "优质认证", "3" to "身份实名认证", "4" to "微信认证", "5" to "主播入驻")

/** What each user sent for each verification (a URL, a path or "name,ID number"), by user id and type. */
internal val authSubmissions = HashMap<String, HashMap<String, String>>()

/** The reviewer's note on each user's verifications, by user id and type. */
private val authRemarks = HashMap<String, HashMap<String, String>>()

/** The reviewer's part: passes or refuses the [type] verification [userId] sent, with a note. */
fun Backend.review(userId: String, type: String, passed: Boolean, remarks: String = "") {
    users[userId]!!.auths[type] = if (passed) 2 else 3
    authRemarks.getOrPut(userId) { HashMap() }[type] = remarks
}

internal fun Backend.authRoutes() {
    resets += { authSubmissions.clear(); authRemarks.clear() }
    routes["api/common/authlist"] = { form ->
        val user = users[form["user_id"].orEmpty()]
        if (user == null) fail("用户不存在") else ok("", authNames.map { (type, name) ->
            mapOf("type" to type, "name" to name, "auth_status" to (user.auths[type] ?: 0),
                "auth_remarks" to authRemarks[user.id]?.get(type).orEmpty())
        })
    }

    /** Keeps [value] as the user's [type] submission, under review, unless it is missing or one is already in. */
    fun submit(form: Map<String, String>, type: String, value: String?, missing: String): Any {
        val user = users[form["user_id"].orEmpty()] ?: return fail("用户不存在")
        return when {
            value.isNullOrBlank() -> fail(missing)
            user.auths[type] == 1 -> fail("已提交，请等待审核")
            user.auths[type] == 2 -> fail("已认证")
            type == "2" && user.auths["1"] != 2 -> fail("请先完成真人认证")
            else -> {
                authSubmissions.getOrPut(user.id) { HashMap() }[type] = value
                user.auths[type] = 1
                ok("提交成功，请等待审核")
            }
        }
    }
    routes["api/user/personauthentication"] = { form -> submit(form, "1", form["personimage"], "请拍摄认证照片") }
    routes["api/user/qualityauthentication"] = { form -> submit(form, "2", form["video"], "请上传视频") }
    routes["api/user/nameauthentication"] = { form ->
        val name = form["name"].orEmpty()
        val idCard = form["idcard"].orEmpty()
        if (name.isNotEmpty() && !idCard.matches(Regex("\\d{17}[\\dXx]"))) fail("身份证号格式不正确")
        else submit(form, "3", if (name.isEmpty()) null else "$name,$idCard", "请输入真实姓名")
    }
    routes["api/anchor/settlein"] = { form ->
        val parts = linkedMapOf("cover" to "请上传封面", "video" to "请上传视频", "idcard_front" to "请拍摄身份证正面", "idcard_back" to "请拍摄身份证反面")
        val missing = parts.entries.firstOrNull { form[it.key].isNullOrEmpty() }
        submit(form, "5", if (missing == null) parts.keys.joinToString(",") { form[it]!! } else null, missing?.value.orEmpty())
    }
}
