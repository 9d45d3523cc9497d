package api

import app.network.AccountManager
import app.network.ApiConstants
import app.util.AppUtils

/**
 * The signed form every ApiService call posts: the given fields plus channel, user_id and version,
 * and sig = upper-case MD5 of the salt followed by the field values in key order (the order the
 * hand-built forms of UserApi use: channel, user_id, version).
 */
object SignedForm {
    @JvmStatic
    fun of(vararg fields: Pair<String, String>): HashMap<String, String> {
        val form = sortedMapOf<String, String>()
        form["channel"] = ApiConstants.channel
        form["user_id"] = AccountManager.getInstance().getUserId()
        form["version"] = ApiConstants.baseUrl
        fields.forEach { (key, value) -> form[key] = value }
        val signed = HashMap(form)
        signed["sig"] = sig(form)
        return signed
    }

    /** The signature of a form whose keys are in order: upper-case MD5 of the salt and the values. */
    @JvmStatic
    fun sig(form: java.util.SortedMap<String, String>): String {
        val base = StringBuilder("YOUR_SIGN_SALT")
        form.values.forEach { base.append(it) }
        return AppUtils.md5(base.toString()).uppercase()
    }
}
