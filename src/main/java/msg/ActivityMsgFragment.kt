package msg

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import click.ClickDispatcher
import com.momovvlove.mm.R

/** The 活动消息 entry of the message page: a tap opens the activity notices. */
class ActivityMsgFragment : Fragment(R.layout.fragment_activity_msg) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.activity_msg_entry).setOnClickListener(ClickDispatcher(this, 13))
    }
}
