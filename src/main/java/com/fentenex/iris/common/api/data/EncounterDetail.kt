/*
 * Immutable record of one user's encounter data; online, follow and black are integers, every
 * other field a string.
 */
package com.fentenex.iris.common.api.data

data class EncounterDetail(
    val user_id: String,
    val video_url: String,
    val nickname: String,
    val head_img_url: String,
    val age: String,
    val yx_accid: String,
    val online: Int, val follow: Int, val black: Int
)
