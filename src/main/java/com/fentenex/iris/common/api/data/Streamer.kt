package com.fentenex.iris.common.api.data

/**
 * Immutable five-field record; money and rank are stored as strings, not numbers.
 */
data class Streamer(
        val user_id: String,
        val money: String,
        val rank: String,
        val nickname: String,
        val head_img_url: String
)
