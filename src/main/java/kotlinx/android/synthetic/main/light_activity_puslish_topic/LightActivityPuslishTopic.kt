/*
 * Each getter calls findViewById again on every read, so it works only after this layout is set.
 * The same property names also exist in other screens' packages, and the import picks which one
 * applies.
 */
package kotlinx.android.synthetic.main.light_activity_puslish_topic

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.momovvlove.mm.R

/** The views of light_activity_puslish_topic, looked up by id. */
val Activity.back: View get() = findViewById(R.id.back)
val Activity.add_pic_rl: View get() = findViewById(R.id.add_pic_rl)
val Activity.publish: View get() = findViewById(R.id.publish)
val Activity.img_local: ImageView get() = findViewById(R.id.img_local)
val Activity.content: EditText get() = findViewById(R.id.content)
