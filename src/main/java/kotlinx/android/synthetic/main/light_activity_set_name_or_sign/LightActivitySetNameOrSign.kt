package kotlinx.android.synthetic.main.light_activity_set_name_or_sign

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.momovvlove.mm.R

/** The views of light_activity_set_name_or_sign, looked up by id. */
val Activity.content: EditText get() = findViewById(R.id.content)
val Activity.back: View get() = findViewById(R.id.back)
val Activity.save: View get() = findViewById(R.id.save)
