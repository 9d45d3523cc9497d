/*
 * Immutable gift record; Serializable lets it pass through Java serialization, and img_tx_url is
 * the only field that may be null.
 */
package com.fentenex.iris.common.api.data

import java.io.Serializable

data class Gift(
    val id: String,
    val name: String,
    val value: String,
    val img_url: String,
    val img_tx_url: String?,
    val status: String,
    val sort: String,
    val create_time: String
):Serializable
