/*
 * Each property calls findViewById on every read, so it works only after the activity has set this
 * layout, and a view that is used often is best kept in a local.
 */
package kotlinx.android.synthetic.main.light_activity_base_recycler_view

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.momovvlove.mm.R

/** The views of light_activity_base_recycler_view, looked up by id. */
val Activity.back: View get() = findViewById(R.id.back)
val Activity.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
val Activity.main_title: TextView get() = findViewById(R.id.main_title)
val Activity.default_bg: TextView get() = findViewById(R.id.default_bg)
