/*
 * Each read calls findViewById on the activity again, so a view used often is best kept in a
 * local. Each getter casts to its declared type, so the view at each id in this layout must be of
 * that type.
 */
package kotlinx.android.synthetic.main.light_activity_topic

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.momovvlove.mm.R
import com.zentanex.social.utils.ModifyTabLayout

/** The views of light_activity_topic, looked up by id. */
val Activity.back: View get() = findViewById(R.id.back)
val Activity.topic_title: TextView get() = findViewById(R.id.topic_title)
val Activity.topic_subtitle: TextView get() = findViewById(R.id.topic_subtitle)
val Activity.join_topic: View get() = findViewById(R.id.join_topic)
val Activity.topic_blur: ImageView get() = findViewById(R.id.topic_blur)
val Activity.tab_layout: ModifyTabLayout get() = findViewById(R.id.tab_layout)
val Activity.viewpager: ViewPager get() = findViewById(R.id.viewpager)
