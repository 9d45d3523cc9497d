package com.zentanex.social.bean

/** A topic label of a user. */
class Label {
    var name: String? = null
}
