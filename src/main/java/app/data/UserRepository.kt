package app.data

import api.SignedForm
import app.network.ApiService
import app.network.RetrofitClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentanex.social.bean.UserInfo
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import util.MessageToast
import java.lang.reflect.Type

/** A server reply: code 1 is success, msg the server's message, data the payload. */
class ApiResponse<T>(val code: Int, val msg: String?, val data: T?) {

    /**
     * This reply when it succeeded. Otherwise shows the message, runs onError and gives null.
     */
    fun checkResponse(onError: () -> Unit = {}): ApiResponse<T>? {
        if (code == 1) return this
        MessageToast.showMessage(msg)
        onError()
        return null
    }
}

/** The signed-in user's profile on the server (api/user/userinfo, api/common/uploadInfo). */
class UserRepository private constructor() {

    val api = ProfileApi()

    private val gson = Gson()

    private fun service(): ApiService = RetrofitClient.getInstance().apiService


    /** Runs the call on the IO threads; a failed call becomes a reply with code 0. */
    private suspend fun <T> request(type: Type, call: () -> Observable<ResponseBody>): ApiResponse<T> =
            withContext(Dispatchers.IO) {
                try {
                    gson.fromJson<ApiResponse<T>>(call().blockingFirst().string(), type)
                            ?: ApiResponse(0, "服务器无响应", null)
                } catch (e: Exception) {
                    ApiResponse(0, e.message ?: "网络错误", null)
                }
            }

    inner class ProfileApi {
        suspend fun getUserInfo(userId: String): ApiResponse<UserInfo> =
                request(object : TypeToken<ApiResponse<UserInfo>>() {}.type) {
                    service().getUserInfo(SignedForm.of("user_id" to userId))
                }
    }

    /**
     * Saves the given fields of the user's profile; a null field is left as it is on the server.
     * The p* slots are fields the profile editor never fills in.
     */
    suspend fun updateUserInfo(
            userId: String,
            username: String?,
            backgroundimages: String?,
            p4: String?,
            avatar: String?,
            p6: String?,
            bio: String?,
            voicefile: String?,
            seconds: String?,
            emotion: String?,
            height: String?,
            weight: String?,
            education: String?,
            hometown: String?,
            seat: String?,
            occupation: String?,
            income: String?,
            reside: String?,
            purchase: String?,
            car: String?,
            p21: String?,
            birthday: String?,
            p23: String?,
            p24: String?,
            p25: String?,
            p26: String?,
            label: String?
    ): ApiResponse<Any> {
        val form = SignedForm.of("user_id" to userId)
        mapOf(
                "nickname" to username, "backgroundimages" to backgroundimages, "avatar" to avatar,
                "bio" to bio, "voicefile" to voicefile, "seconds" to seconds, "emotion" to emotion,
                "height" to height, "weight" to weight, "education" to education, "hometown" to hometown,
                "seat" to seat, "occupation" to occupation, "income" to income, "reside" to reside,
                "purchase" to purchase, "car" to car, "birthday" to birthday, "label" to label
        ).forEach { (key, value) -> if (value != null) form[key] = value }
        return request(object : TypeToken<ApiResponse<Any>>() {}.type) { service().uploadInfo(form) }
    }

    companion object {
        @JvmStatic
        val instance: UserRepository by lazy { UserRepository() }
    }
}
