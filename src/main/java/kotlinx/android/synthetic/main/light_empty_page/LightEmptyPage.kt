package kotlinx.android.synthetic.main.light_empty_page

import android.app.Activity
import android.widget.TextView
import com.momovvlove.mm.R

/** The views of light_empty_page, looked up by id. */
val Activity.empty_text: TextView get() = findViewById(R.id.empty_text)
