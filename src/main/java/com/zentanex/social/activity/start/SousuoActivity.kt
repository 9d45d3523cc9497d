package com.zentanex.social.activity.start

import com.momovvlove.mm.R
import com.zentanex.social.base.BaseTitleActivity

/** The search screen opened from the home tab's search icon: a search box. */
class SousuoActivity : BaseTitleActivity() {
    override val layoutId: Int = R.layout.activity_sousuo
    override val titleText: String = "搜索"
}
