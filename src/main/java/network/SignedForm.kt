package network

import app.network.ApiConstants
import app.util.AppUtils2

/** The form every signed request starts from, signed the way app.net.UserApi signs. */
object SignedForm {
    @JvmStatic
    fun of(userId: String): MutableMap<String, String> {
        val sig = AppUtils2.md5("YOUR_SIGN_SALT" + ApiConstants.commonParams + userId + ApiConstants.baseUrl).uppercase()
        return hashMapOf(
            "channel" to ApiConstants.commonParams,
            "user_id" to userId,
            "sig" to sig,
            "version" to ApiConstants.baseUrl,
        )
    }
}
