package app.config

import android.animation.Animator
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.enums.SidePattern

/**
 * Interface for creating UI animations.
 */
interface PopupAnimatorFactory {
    /** Creates the animator for the given view. */
    fun createAnimator(view: View, params: WindowManager.LayoutParams, manager: WindowManager, position: SidePattern): Animator
}
