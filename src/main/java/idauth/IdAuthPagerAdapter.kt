package idauth

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.zentanex.social.weight.CustomViewPager

/**
 * The ID-auth wizard's four pages in tab order (cover, video, ID card, settle-in), and what the
 * steps have gathered so far. A finished step moves [pager] on to the next page.
 */
class IdAuthPagerAdapter(fm: FragmentManager, val pager: CustomViewPager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /** The uploaded cover picture's and video's URLs, and the ID card's two photos (paths). */
    var cover: String? = null
    var video: String? = null
    var idCardFront: String? = null
    var idCardBack: String? = null

    override fun getCount(): Int = 4

    override fun getItem(position: Int): Fragment = IdAuthPage().apply { arguments = bundleOf("step" to position) }
}
