package com.fentenex.iris.common.api.data

/**
 * Mutable two-string holder; both properties default to empty strings.
 */
data class StreamConfig(
        var distinguish: String = "",
        var code: String = ""
)
