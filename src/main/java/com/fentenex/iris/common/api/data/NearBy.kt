/*
 * Immutable nearby-user record; age and distance are strings, and signature is the only field that
 * may be null.
 */
package com.fentenex.iris.common.api.data

data class NearBy(
    val user_id: String,
    val region: String,
    val nickname: String,
    val head_img_url: String,
    val vip: String,
    val age: String,
    val distance: String,
    val signature: String?
)
