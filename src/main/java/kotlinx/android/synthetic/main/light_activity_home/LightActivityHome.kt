package kotlinx.android.synthetic.main.light_activity_home

import android.app.Activity
import com.flyco.tablayout.CommonTabLayout
import com.momovvlove.mm.R
import com.zentanex.social.weight.CustomViewPager

/** The views of light_activity_home, looked up by id. */
val Activity.bottom_bar: CommonTabLayout get() = findViewById(R.id.bottom_bar)
val Activity.viewpage: CustomViewPager get() = findViewById(R.id.viewpage)
