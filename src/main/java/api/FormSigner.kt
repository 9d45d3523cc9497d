package api

import app.util.AppUtils

/**
 * A signing step the hand-built forms share: puts [key] = [value] into [form], then [sigKey] = the
 * MD5 of [signed]'s values in their order, and starts the log line with [message].
 */
object FormSigner {
    @JvmStatic
    fun sign(form: LinkedHashMap<String, String>, key: String, value: String, signed: LinkedHashMap<String, String>, sigKey: String, message: String): StringBuilder {
        form[key] = value
        signed[sigKey] = AppUtils.md5(AppUtils.joinMapValues(signed))
        return StringBuilder(message)
    }
}
