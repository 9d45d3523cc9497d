package com.zentanex.social.bean

/** A user as the chat shows the peer (api/user/yxuserinfo), also the payload of the user-info card message. */
class YxUserInfo {
    var user_id: String? = null
    var nickname: String? = null
    var avatar: String? = null
    /** "2": a streamer. */
    var type: String? = null
    /** 0: not given. */
    var age: Int = 0
    var city: String? = null
    var occupation: String? = null
    var height: String? = null
    var photoimages: List<String>? = null
    var label: List<Label>? = null
    /** "1": certified. */
    var person_authentication: String? = null
    var name_authentication: String? = null
    var wechat_auth: String? = null
}
