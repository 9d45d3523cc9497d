/*
 * Declares form-encoded POST endpoints that Retrofit turns into suspend calls. Each returns the
 * ApiResponse envelope typed by its payload. ApiRepository wraps every one of them in call, so a
 * call that fails on the way comes back as code -1 instead of throwing.
 */
package repository

import com.zentanex.social.bean.ChatPayBean
import com.zentanex.social.bean.StreamerStatisticsBean
import com.zentanex.social.bean.VideoTip
import com.zentanex.social.bean.Visitor
import com.zentanex.social.bean.YxUserInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The server's endpoints called from coroutines; a null field is left out of the form. */
interface AppApi {
    @FormUrlEncoded
    @POST("api/anchor/statistics")
    suspend fun getStreamerStatistics(
        @Field("user_id") userId: String,
        @Field("start_time") startTime: String?,
        @Field("end_time") endTime: String?,
    ): ApiResponse<StreamerStatisticsBean>

    /** Deletes the user's account, saying why. */
    @FormUrlEncoded
    @POST("api/user/cancellation")
    suspend fun cancelAccount(@Field("user_id") userId: String, @Field("reason") reason: String): ApiResponse<Any>

    @FormUrlEncoded
    @POST("api/common/videotip")
    suspend fun getVideoTip(@Field("user_id") userId: String, @Field("type") type: String): ApiResponse<VideoTip>

    /**
     * The payload is a list, so a user with no visitors still gets a reply with non-null data,
     * just an empty list.
     */
    @FormUrlEncoded
    @POST("api/user/visitorlist")
    suspend fun getVisitorList(@Field("user_id") userId: String): ApiResponse<List<Visitor>>

    /**
     * Looks the user up by IM account (yx_id) rather than by user_id.
     */
    @FormUrlEncoded
    @POST("api/user/yxuserinfo")
    suspend fun getYxUserInfo(@Field("yx_id") yxId: String): ApiResponse<YxUserInfo>

    @FormUrlEncoded
    @POST("api/chat/payim")
    suspend fun payIm(
        @Field("user_id") userId: String,
        @Field("yx_id") peerYxId: String,
        @Field("channel") channel: String?,
    ): ApiResponse<ChatPayBean>

    /**
     * Returns no typed payload, so callers read only code and msg.
     */
    @FormUrlEncoded
    @POST("api/chat/reportconsume")
    suspend fun reportConsume(@Field("user_id") userId: String): ApiResponse<Any>
}
