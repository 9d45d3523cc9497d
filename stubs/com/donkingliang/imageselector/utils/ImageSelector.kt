// Stand-in for the ImageSelector picker (com.donkingliang.imageselector), which no registry serves:
// a plain list of the device's pictures; the chosen paths come back under SELECT_RESULT.
package com.donkingliang.imageselector.utils

import android.app.Activity
import android.content.Intent
import com.donkingliang.imageselector.ImageSelectorActivity

object ImageSelector {
    /** The result extra: an ArrayList<String> of the chosen files' paths. */
    const val SELECT_RESULT = "select_result"

    @JvmStatic
    fun builder() = ImageSelectorBuilder()

    class ImageSelectorBuilder {
        private var single = false
        private var maxCount = 0

        /** One picture only. */
        fun setSingle(single: Boolean) = apply { this.single = single }

        /** At most this many pictures (0: no limit); ignored when single. */
        fun setMaxSelectCount(count: Int) = apply { maxCount = count }

        /** This stand-in has no camera entry; the flag is accepted and has no effect. */
        fun useCamera(useCamera: Boolean) = apply { }

        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, ImageSelectorActivity::class.java)
                    .putExtra(ImageSelectorActivity.EXTRA_SINGLE, single)
                    .putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, if (single) 1 else maxCount),
                requestCode,
            )
        }
    }
}
