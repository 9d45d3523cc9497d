package com.zentanex.social.bean

/** The answer to a message's charge (api/chat/payim). */
class ChatPayBean {
    /** How many paid messages the user has sent before. */
    var count: Int? = null
    /** Said once in each new chat. */
    var chat_tips: String? = null
}
