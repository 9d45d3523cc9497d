package click

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.momovvlove.mm.R
import com.zentanex.social.light.activity.TopicActivity
import com.zentanex.social.video.main.me.settings.report.ReportActivity

/**
 * One click listener for several screens: kind picks the action and target must be that kind's
 * screen. 6: praise on the whisper comment screen; 7: back on the topic screen; 9: submit on the
 * report screen.
 */
class ButtonClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            6 -> {
                // The comment screen (CommentDetailActivity): one praise on top of the count it was
                // opened with, however often the button is tapped.
                val activity = target as Activity
                val praiseNum = activity.intent.getStringExtra("praise_num")?.toIntOrNull() ?: 0
                activity.findViewById<TextView>(R.id.praise).text = (praiseNum + 1).toString()
            }

            7 -> {
                val activity = target as TopicActivity
                activity.finish()
            }

            9 -> {
                val activity = target as ReportActivity
                activity.viewModel.submit()
            }
        }
    }
}
