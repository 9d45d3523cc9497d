/*
 * Keeps a ViewPager in step with a banner list: update swaps in a new list, rebuilds the pager's
 * adapter and starts auto-turning. attach supplies the pager and click event and rebuilds at once,
 * so the pager and list can arrive in either order. A single coroutine in the given scope advances
 * the page every INTERVAL_MS.
 */
package banner

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.zentanex.social.bean.BannerDto
import event.ObservableEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Shows banners in a pager and turns the page every few seconds while started. A tapped banner is
 * emitted on the event the pager was attached with.
 */
class BannerController(private val scope: CoroutineScope) {
    /** The page-turning job; null while stopped. */
    var job: Job? = null
    private var pager: ViewPager? = null
    private var clicks: ObservableEvent<BannerDto>? = null
    private var banners: List<BannerDto> = emptyList()

    fun attach(pager: ViewPager, clicks: ObservableEvent<BannerDto>?) {
        this.pager = pager
        this.clicks = clicks
        show()
    }

    fun update(event: ObservableEvent.Event<BannerDto>?) {
        val values = event?.value ?: return
        // Compares by identity: the same list instance skips the rebuild, while an equal but new
        // list still rebuilds the adapter.
        if (values === banners) return
        banners = values
        show()
        start()
    }

    fun start() {
        // A job already running or fewer than two banners means nothing to launch, so repeated
        // calls never stack timers.
        if (job != null || banners.size < 2) return
        job = scope.launch {
            while (isActive) {
                delay(INTERVAL_MS)
                // The modulo wraps the last page back to the first: with 3 banners, page 2 moves
                // to (2 + 1) % 3 = 0.
                pager?.let { it.currentItem = (it.currentItem + 1) % banners.size }
            }
        }
    }

    private fun show() {
        val pager = pager ?: return
        pager.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
        // The adapter captures this list, so it keeps drawing the banners it was built with even
        // after update replaces the field.
        val items = banners
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = items.size

            // Each page's ImageView is its own key object, so identity is the match.
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val banner = items[position]
                val image = ImageView(container.context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setBackgroundColor(0xFFF7D4E2.toInt())
                    // With no click event attached, a tap does nothing.
                    setOnClickListener { clicks?.emit(banner) }
                }
                Glide.with(image).load(banner.image).into(image)
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
    }

    companion object {
        const val INTERVAL_MS = 3000L
    }
}
