package com.zentanex.social.api.base

/** The envelope of a server reply read as a typed model: code 1 is success, data the payload. */
open class JsonModel<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
}
