package com.zentanex.social.bean

/**
 * A broadcast the app's server sends every user through the IM: type "1" sourcename gave dstname a
 * giftname (pictured at gifturl), "2" and "3" sourcename recharged num diamonds, "4" the streamer
 * sourcename and "5" the SVIP sourcename came online; avatar is sourcename's.
 */
class HomeBroadcast(
    val type: String = "",
    val sourcename: String? = null,
    val dstname: String? = null,
    val giftname: String = "",
    val num: String = "",
    val avatar: String? = null,
    val gifturl: String? = null,
)
