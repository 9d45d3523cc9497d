package kotlinx.android.synthetic.main.light_activity_match

import android.app.Activity
import android.view.View
import com.momovvlove.mm.R

/** The views of light_activity_match, looked up by id. */
val Activity.back: View get() = findViewById(R.id.back)
