package com.zentanex.social.bean

/** A user who viewed my profile, and when. */
data class Visitor(
    val user_id: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
    val time: String = "",
)
