package com.zentanex.social.activity.vip

import com.momovvlove.mm.R
import com.zentanex.social.base.BaseTitleActivity

/** The VIP screen (banner jump 3 of the 高颜值 page). */
class VipActivity : BaseTitleActivity() {
    override val layoutId: Int = R.layout.activity_vip
    override val titleText: String = "会员中心"
}
