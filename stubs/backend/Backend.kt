// Stand-in for the app's backend server, which cannot be had: an HTTP server on 127.0.0.1 that keeps
// its state in memory and answers the forms the app posts (app.network.ApiService) with the JSON its
// beans parse. Started by the runner and the tests, never by the app.
package backend

import com.google.gson.Gson
import com.netease.nimlib.sdk.NimServer
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import kotlin.random.Random

object Backend {
    class User(val id: String, val mobile: String) {
        val accid = "yx$id"
        var token = ""
        var type = "1"
        var memberType = "1"
        var nickname = "用户" + mobile.takeLast(4)
        var avatar = ""
        var gender = "1"
        var age = "18"
        var city = ""
        var constellation = ""
        var labels = listOf<String>()
        var balance = 0
        /** When the VIP membership ends, in seconds since 1970 (0: never a member). */
        var vipEnd = 0L
        /** The other profile fields the user saved (api/common/uploadInfo), by their form names. */
        val info = HashMap<String, String>()
        /** The user's videos (URLs). */
        var videos = listOf<String>()
        /** The user's own invite code, and the user whose code this one bound (InviteRoutes). */
        val inviteCode = (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("")
        var inviter: User? = null
        /** The bound Alipay account and its holder's name; empty while none is bound. */
        var alipayAccount = ""
        var alipayName = ""
        /** Each verification's state by its type (AuthRoutes): 1 under review, 2 passed, 3 refused. */
        val auths = HashMap<String, Int>()
    }

    /** The home page's banners: image, url and jump code. */
    val banners = ArrayList<Map<String, String>>()

    private var server: HttpServer? = null

    /** The endpoints by path; each area adds its own in a file of its own beside this one. */
    internal val routes = HashMap<String, (Map<String, String>) -> Any>()
    internal val users = LinkedHashMap<String, User>()

    /** What each area forgets when the server is reset. */
    internal val resets = ArrayList<() -> Unit>()

    /** The SMS codes sent, by mobile number: what the phone would receive. */
    val sms = LinkedHashMap<String, String>()

    /** Starts the server once per process and returns its base URL. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            it.createContext("/") { exchange -> answer(exchange) }
            it.start()
            server = it
        }
        return "http://127.0.0.1:${running.address.port}/"
    }

    /** Forgets every user and message, as a fresh server. */
    @JvmStatic
    @Synchronized
    fun reset() {
        users.clear()
        sms.clear()
        banners.clear()
        onlineStates.clear()
        wechats.clear()
        resets.forEach { it() }
        NimServer.reset()
    }

    @Synchronized
    fun user(mobile: String): User? = users.values.firstOrNull { it.mobile == mobile }

    internal fun ok(msg: String, data: Any? = null) = mapOf("code" to 1, "msg" to msg, "data" to data)
    internal fun fail(msg: String) = mapOf("code" to 0, "msg" to msg)

    init {
        routes["api/sms/send"] = { form ->
            val mobile = form["mobile"].orEmpty()
            if (!mobile.matches(Regex("1\\d{10}"))) fail("手机号格式不正确") else {
                sms[mobile] = Random.nextInt(100000, 1000000).toString()
                ok("验证码已发送")
            }
        }
        routes["api/user/mobilelogin"] = { form ->
            val mobile = form["mobile"].orEmpty()
            if (mobile.isEmpty() || sms[mobile] == null || sms[mobile] != form["code"]) fail("验证码错误") else {
                sms.remove(mobile)
                val user = user(mobile) ?: User(((users.keys.maxOfOrNull { it.toInt() } ?: 10000) + 1).toString(), mobile).also { users[it.id] = it }
                user.token = UUID.randomUUID().toString()
                NimServer.register(user.accid, user.token)
                NimServer.updateUserInfo(user.accid, user.nickname, user.avatar)
                ok("登录成功", mapOf(
                    "user_id" to user.id, "yx_accid" to user.accid, "yx_token" to user.token, "type" to user.type,
                    "member_type" to user.memberType, "state" to if (user.info["birthday"].isNullOrEmpty()) "0" else "1", "lock_state" to "1", "vip_status" to "1",
                    "nickname" to user.nickname, "avatar" to user.avatar, "gender" to user.gender, "age" to user.age,
                ))
            }
        }
    }

    /** The 高颜值 list: every other user, page by page (pages count from 0). */
    private fun goodLooking(form: Map<String, String>): Any {
        val size = form["size"]?.toIntOrNull() ?: 20
        val page = form["page"]?.toIntOrNull() ?: 0
        return ok("", users.values.filter { it.id != form["user_id"] }.drop(page * size).take(size).map {
            mapOf("user_id" to it.id, "account" to it.accid, "nickname" to it.nickname, "avatar" to it.avatar,
                "label" to it.labels, "online" to if (it.token.isEmpty()) "0" else "1", "age" to it.age,
                "city" to it.city, "xingzuo" to it.constellation)
        })
    }

    init {
        routes["api/index/goodlooking"] = ::goodLooking
        routes["api/index/banner"] = { ok("", banners.toList()) }
    }

    /** The online state each user last set (api/user/onlinestatus), by user id. */
    val onlineStates = HashMap<String, String>()

    /** The WeChat ids sent for certification (api/user/wechatauthentication), by user id. */
    val wechats = HashMap<String, String>()

    /** The light home's users (shells) and the 用户 page's: every other user, in the fields of a Shell and a Yonghubean. */
    private fun shells(form: Map<String, String>): Any =
        ok("", users.values.filter { it.id != form["user_id"] }.map {
            mapOf("id" to it.id, "user_id" to it.id, "shejiao_id" to it.accid, "name" to it.nickname,
                "touxiang" to it.avatar, "sex" to if (it.gender == "2") "女" else "男", "age" to it.age,
                "follow" to "0", "fans" to "0", "constellation" to it.constellation, "city" to it.city,
                "hobby" to "", "autograph" to "", "video" to "", "video2" to "") + userListFields(form["user_id"], it)
        })

    init {
        routes["api/user/userlist"] = ::shells
        routes["api/user/onlinestatus"] = { form ->
            val id = form["user_id"].orEmpty()
            if (users[id] == null) fail("用户不存在") else {
                form["state"]?.let { onlineStates[id] = it }
                ok("", mapOf("state" to onlineStates[id].orEmpty()))
            }
        }
        routes["api/user/wechatauthentication"] = { form ->
            val id = form["user_id"].orEmpty()
            val wechat = form["wechat"].orEmpty()
            if (users[id] == null) fail("用户不存在") else if (wechat.isEmpty()) fail("请输入微信号") else {
                wechats[id] = wechat
                users[id]!!.auths["4"] = 1
                ok("提交成功，请等待审核")
            }
        }
    }

    // Each area's endpoints, from its file beside this one.
    init {
        userRoutes()
        settingsRoutes()
        vipRoutes()
        homeRoutes()
        profileRoutes()
        authRoutes()
        inviteRoutes()
        chatRoutes()
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val bytes = exchange.requestBody.readBytes()
        val form = synchronized(this) { multipart(exchange.requestHeaders.getFirst("Content-Type"), bytes) } ?: (exchange.requestURI.rawQuery.orEmpty() + "&" + bytes.toString(Charsets.UTF_8)).split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val route = routes[path]
        val body = if (route == null) files[path] else synchronized(this) { Gson().toJson(route(form)) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
        body?.let { exchange.responseBody.write(it) }
        exchange.close()
    }
}
