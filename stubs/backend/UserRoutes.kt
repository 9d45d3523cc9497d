// The backend stand-in's endpoints for the signed-in user's own profile: the details every screen
// reads (api/user/userinfo), saving them (api/common/uploadInfo), file uploads (api/Common/upload),
// whose files it keeps and serves back by their URL, the voice signature's passages (api/common/videotip)
// and random nicknames (api/umverify/generateNickname).
package backend

import java.time.LocalDate
import java.time.Period

/** The uploaded files by their path on this server. */
internal val files = HashMap<String, ByteArray>()

/** The fields of a multipart form ([type] its Content-Type); a file's field holds the path it is kept under. Null for other forms. */
internal fun multipart(type: String?, body: ByteArray): Map<String, String>? {
    val boundary = type?.takeIf { it.startsWith("multipart/") }?.substringAfter("boundary=", "")?.trim('"') ?: return null
    val form = HashMap<String, String>()
    for (part in String(body, Charsets.ISO_8859_1).split("--$boundary")) {
        val head = String(part.substringBefore("\r\n\r\n").toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
        val name = Regex(" name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
        val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
        if (file == null) form[name] = String(content, Charsets.UTF_8) else if (content.isNotEmpty()) {
            form[name] = "uploads/${files.size + 1}/${file.substringAfterLast('/')}"
            files[form[name]!!] = content
        }
    }
    return form
}

/** The profile fields api/common/uploadInfo keeps in User.info, by their form names. */
private val infoFields = listOf("backgroundimages", "bio", "voicefile", "seconds", "emotion", "height", "weight", "education",
    "hometown", "seat", "occupation", "income", "reside", "purchase", "car", "birthday")

/** The passages offered to read aloud for a voice signature (api/common/videotip), and how many each user has had. */
private val voiceTips = listOf(
    "我喜欢清晨的阳光，也喜欢傍晚的晚风，如果你也是，我们可以一起去散步。",
    "一个人的旅行是修行，两个人的旅行是风景，你愿意做我的风景吗？",
    "我会做一手好菜，周末喜欢窝在家里看电影，期待遇见有趣的你。",
)
private val tipsGiven = HashMap<String, Int>()

/** The words random nicknames (api/umverify/generateNickname) are made of: a mood, then a noun by gender. */
private val moods = listOf("温柔的", "快乐的", "安静的", "阳光的", "可爱的", "爱笑的", "认真的", "浪漫的")
private val nouns = mapOf("1" to listOf("少年", "大树", "骑士", "旅人", "星星"), "2" to listOf("姑娘", "小猫", "樱桃", "月亮", "花朵"))

internal fun Backend.userRoutes() {
    resets += { files.clear(); tipsGiven.clear() }
    routes["api/user/userinfo"] = { form ->
        val user = users[form["user_id"].orEmpty()]
        if (user == null) fail("用户不存在") else ok("", user.info + mapOf(
            "user_id" to user.id, "nickname" to user.nickname, "avatar" to user.avatar, "age" to user.age,
            "gender" to user.gender, "city" to user.city, "label" to user.labels.joinToString(","),
            "backgroundimages" to user.info["backgroundimages"].orEmpty().split(',').filter { it.isNotEmpty() },
            "vip" to user.memberType, "vipendtime" to user.vipEnd,
            "balance" to user.balance, "alipay_account" to user.alipayAccount, "person_auth" to (user.auths["1"] ?: 0),
        ))
    }
    routes["api/common/uploadInfo"] = { form ->
        val user = users[form["user_id"].orEmpty()]
        val birthday = form["birthday"]?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        if (user == null) fail("用户不存在") else if (form["nickname"]?.isBlank() == true) fail("昵称不能为空") else {
            form["nickname"]?.let { user.nickname = it }
            form["avatar"]?.let { user.avatar = it }
            form["gender"]?.let { user.gender = it }
            form["label"]?.let { user.labels = it.split(',').filter { label -> label.isNotBlank() } }
            birthday?.let { user.age = Period.between(it, LocalDate.now()).years.toString() }
            infoFields.forEach { key -> form[key]?.let { user.info[key] = it } }
            ok("保存成功")
        }
    }
    routes["api/common/videotip"] = { form ->
        val id = form["user_id"].orEmpty()
        if (users[id] == null) fail("用户不存在") else {
            val given = tipsGiven.merge(id, 1, Int::plus)!!
            ok("", mapOf("title" to voiceTips[(given - 1) % voiceTips.size]))
        }
    }
    // A nickname for the gender asked for that no user has yet.
    routes["api/umverify/generateNickname"] = { form ->
        val words = nouns[form["gender"]] ?: nouns.values.flatten()
        val taken = users.values.map { it.nickname }.toSet()
        val free = moods.flatMap { mood -> words.map { mood + it } }.filter { it !in taken }
        if (free.isEmpty()) fail("请自己起一个昵称") else ok("", mapOf("nickname" to free.random()))
    }
    routes["api/Common/upload"] = { form ->
        val path = form["file"]
        if (path == null) fail("请选择文件") else ok("上传成功", start() + path)
    }
}
