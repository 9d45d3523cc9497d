/*
 * Restyles the profile screen's toolbar as the app bar changes state. A fixed table turns each
 * state number into EXPANDED or COLLAPSED. Expanded gets transparent icons, no title and default
 * system UI flags. Collapsed gets the nickname as title, dark icons and a light status bar. Any
 * other state only clears the title.
 */
package app.profile

import android.os.Build
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.momovvlove.mm.R
import com.zentanex.social.video.main.user.UserProfileActivity
import state.AppBarState
import widget.AppBarStateListener
import androidx.appcompat.content.res.AppCompatResources

class UserProfileToolbarListener(activity: UserProfileActivity) : AppBarStateListener() {

    companion object {
        private const val COLLAPSED = 1
        private const val EXPANDED = 2
        /**
         * Indexed by AppBarState ordinal: ordinal 0 maps to EXPANDED and ordinal 1 to COLLAPSED.
         * Any further ordinal stays 0 and so reaches the else branch.
         */
        private val offsetStateMap = IntArray(AppBarState.values().size).apply {
            this[0] = EXPANDED
            this[1] = COLLAPSED
        }
    }

    private  val activity: UserProfileActivity = activity

    // state is the ordinal plus one, 0 when there is none
    override fun onStateChanged(layout: AppBarLayout, state: Int) {
        // For example, state 1 reads index 0 and gives EXPANDED, and state 2 gives COLLAPSED.
        // State 0 becomes -1, which matches no constant.
        when (if (state == 0) -1 else offsetStateMap[state - 1]) {
            EXPANDED -> {
                val actionBar = activity.supportActionBar
                if (actionBar != null) {
                    actionBar
                            .setTitle("")
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_back_transparent)
                }
                activity.binding.toolbar.overflowIcon =
                        AppCompatResources.getDrawable(activity.baseContext, R.drawable.ic_overflow_transparent)
                // Clearing all flags also drops the light status bar flag set when collapsed.
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
            COLLAPSED -> {
                val actionBar = activity.supportActionBar
                if (actionBar != null) {
                    actionBar.setTitle(activity.viewModel.nickname.get())
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_back_black)
                }
                activity.binding.toolbar.overflowIcon =
                    AppCompatResources.getDrawable(activity.baseContext, R.drawable.ic_overflow)
                // The light status bar flag exists only from API 23 (M), so older devices keep
                // their current flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
            else -> {
                val actionBar = activity.supportActionBar
                if (actionBar != null) {
                    actionBar.setTitle("")
                }
            }
        }
    }

}
