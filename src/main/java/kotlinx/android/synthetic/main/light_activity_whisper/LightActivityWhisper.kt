/*
 * Lookups run on every read and need this layout set first; back and recycler_view share names
 * with other screens' properties.
 */
package kotlinx.android.synthetic.main.light_activity_whisper

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.momovvlove.mm.R

/** The views of light_activity_whisper, looked up by id. */
val Activity.back: View get() = findViewById(R.id.back)
val Activity.float_btn: View get() = findViewById(R.id.float_btn)
val Activity.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
