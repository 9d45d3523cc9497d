/*
 * Immutable record describing a followed user; age and pic_count are kept as strings, not numbers.
 */
package com.fentenex.iris.common.api.data

data class Follow(
    val followed_id: String,
    val nickname: String,
    val age: String,
    val signature: String,
    val head_img_url: String,
    val pic_count: String
)
