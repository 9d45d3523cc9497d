package com.zentanex.social.bean

/** A text the user reads aloud for a voice signature. */
class VideoTip(
    val title: String = "",
)
