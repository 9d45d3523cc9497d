package api

import app.config.RetrofitProvider
import com.zentanex.social.api.base.JsonModel
import com.zentanex.social.bean.GoodsInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The VIP screen's server calls (FetchVipDataJob), for coroutines. */
class VipApi private constructor() {
    val service: Service = RetrofitProvider.create().create(Service::class.java)

    interface Service {
        @FormUrlEncoded
        @POST("api/user/userinfo")
        suspend fun userInfo(@Field("user_id") userId: String): JsonModel<VipUserInfo>

        @FormUrlEncoded
        @POST("api/chat/goodslist")
        suspend fun vipGoods(@Field("user_id") userId: String, @Field("channel") channel: String, @Field("type") type: String): JsonModel<VipGoods>
    }

    /** The user's VIP state: vip "2" for a member, vipendtime the end of the term (seconds). */
    class VipUserInfo(val vip: String?, val avatar: String?, val vipendtime: String?)

    /** The VIP terms on sale. */
    class VipGoods(val list: List<GoodsInfo>?)

    companion object {
        val instance by lazy { VipApi() }
    }
}
