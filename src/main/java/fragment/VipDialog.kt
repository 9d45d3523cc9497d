package fragment

import com.momovvlove.mm.R
import com.zentanex.social.bean.Detailsbean

/** The details screen's 视频 page: the covers of the user's videos. */
class VipDialog : DetailsPageFragment(R.layout.fragment_details_grid) {
    override fun show(data: Detailsbean.DataBean) {
        val covers = data.videoimages.orEmpty().map { it.cover ?: it.url }
        showGrid(requireView(), covers, "还没有视频")
    }
}
