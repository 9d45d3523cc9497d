package api

import app.config.RetrofitProvider
import repository.ApiResponse
import repository.call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The server calls of another user's profile screen (UserProfileViewModel), for coroutines. */
class UserProfileApi private constructor() {
    private val service = RetrofitProvider.create().create(Service::class.java)

    fun getApi(): Api = Api(service)

    interface Service {
        @FormUrlEncoded
        @POST("api/user/profile")
        suspend fun fetchUserProfile(@Field("user_id") userId: String, @Field("other_user_id") otherUserId: String): ApiResponse<UserProfile>

        @FormUrlEncoded
        @POST("api/homepage/setfollow")
        suspend fun toggleFollow(@Field("user_id") userId: String, @Field("other_user_id") otherUserId: String, @Field("type") type: String): ApiResponse<Any>

        @FormUrlEncoded
        @POST("api/user/unlockwechat")
        suspend fun unlockWechat(@Field("user_id") userId: String, @Field("other_user_id") otherUserId: String): ApiResponse<WechatInfo>

        @FormUrlEncoded
        @POST("api/user/viewwechat")
        suspend fun viewWechat(@Field("user_id") userId: String, @Field("other_user_id") otherUserId: String): ApiResponse<WechatInfo>

        @FormUrlEncoded
        @POST("api/user/wechatconfig")
        suspend fun getViewWechatDetail(@Field("user_id") userId: String): ApiResponse<WechatPayConf>
    }

    /** The calls; one that fails on the way (no connection, an unreadable reply) comes back as a failed reply (code -1). */
    class Api(private val service: Service) {
        suspend fun fetchUserProfile(userId: String, otherUserId: String) = call { service.fetchUserProfile(userId, otherUserId) }
        suspend fun toggleFollow(userId: String, otherUserId: String, type: String) = call { service.toggleFollow(userId, otherUserId, type) }
        suspend fun unlockWechat(userId: String, otherUserId: String) = call { service.unlockWechat(userId, otherUserId) }
        suspend fun viewWechat(userId: String, otherUserId: String) = call { service.viewWechat(userId, otherUserId) }
        suspend fun getViewWechatDetail(userId: String) = call { service.getViewWechatDetail(userId) }
    }

    companion object {
        val instance by lazy { UserProfileApi() }
    }
}

/** Another user's profile as api/user/profile answers it. */
class UserProfile(
    val yx_accid: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val backgroundimages: List<String>? = null,
    /** "1" when the user recorded a voice intro. */
    val voice_auth: String = "",
    val voicefile: String = "",
    val voice_duration: String = "0",
    val online: Int = 0,
    /** 1 when the signed-in user follows this user. */
    val is_follow: Int = 0,
    /** 0 male, 1 female. */
    val gender: Int = 0,
    val age: Int = 0,
    val emotion: String? = null,
    val height: String = "",
    val weight: String = "",
    val income: String? = null,
    val hometown: String? = null,
    val seat: String? = null,
    val education: String? = null,
    val occupation: String? = null,
    val purchase: String? = null,
    val car: String? = null,
    val label: List<String>? = null,
    val name_authentication: String = "",
    val person_authentication: String = "",
    val wechat_auth: String = "",
    /** "2" for a VIP. */
    val vip: String = "",
    val level: String? = null,
    val bio: String? = null,
)

/** A user's WeChat id as the viewer may see it, and the call minutes that show it for free. */
class WechatInfo(
    val wechat: String? = null,
    /** The minutes the viewer has video-called this user. */
    val user_minute: Int = 0,
    /** The minutes of call that show the WeChat id without paying. */
    val wx_video_minute: String? = null,
)

/** What unlocking a WeChat id costs, in coins. */
class WechatPayConf(val wx_price: String = "")
