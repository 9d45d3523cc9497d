package com.zentanex.social.activity

import com.momovvlove.mm.R
import com.zentanex.social.base.BaseTitleActivity

/** The drift bottle screen (banner jump 4 of the 高颜值 page): the home tab's 漂流瓶 page on a screen of its own. */
class PiaoActivity : BaseTitleActivity() {
    override val layoutId: Int = R.layout.activity_piao
    override val titleText: String = "漂流瓶"
}
