package app.light

import android.os.Bundle
import com.zentanex.social.light.bean.WhisperBean
import common.BusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The 最新 tab of a topic: the posts published while the page is open, newest first. A post comes
 * from PublishTopicActivity as event 1000 carrying the WhisperBean.Whisper.
 */
open class TopicNewestFragment : TopicListFragment() {
    override val emptyTips = "还没有人发布动态，快来参与话题吧"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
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
