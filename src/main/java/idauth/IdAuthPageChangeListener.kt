package idauth

import androidx.viewpager.widget.ViewPager
import com.zentanex.social.activity.IdAuthActivity

/** Keeps IdAuthActivity's tab row on the page the pager shows when a finished step moves it on. */
class IdAuthPageChangeListener(private val activity: IdAuthActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) = activity.selectTab(position)
}
