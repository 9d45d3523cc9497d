/*
 * Reuses TopicListFragment's list and empty text inside its own layout. It adds the recommended
 * topic as a child fragment and a publish button, and prepends each post announced on the
 * EventBus.
 */
package app.light

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import click.ActionClickListener
import com.momovvlove.mm.R
import com.zentanex.social.light.bean.WhisperBean
import common.BusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The light flavour's square tab: the recommended topic (RecommendFragment), the posts published
 * while it is open, newest first (event 1000 from PublishTopicActivity), and a publish button
 * (ActionClickListener kind 15).
 */
class SquareFragment : TopicListFragment() {
    override val emptyTips = "广场还没有动态，快来发布吧"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, not just its view's, so a post announced while
        // the view is gone still goes into the adapter, which outlives the view.
        EventBus.getDefault().register(this)
    }

    /**
     * This layout must also hold empty_text and recycler_view, which the base onViewCreated looks
     * up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.light_fragment_square, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.publish).setOnClickListener(ActionClickListener(this, 15))
        // After a recreation the child fragment manager restores RecommendFragment itself; adding
        // it again would stack a second one.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.recommend, RecommendFragment()).commit()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        if (event.code == 1000) addPost(event.obj as WhisperBean.Whisper)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
