package si

import androidx.lifecycle.Observer
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.zentanex.social.video.main.me.settings.feedback.FeedbackActivity
import picture.PictureImageEngine

/**
 * Opens the gallery for the feedback screen (kind 2): up to three pictures, compressed, answered
 * under PictureConfig.CHOOSE_REQUEST, which FeedbackActivity.onActivityResult reads.
 */
class ReasonsObserver(private val target: Any, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val activity = target as FeedbackActivity
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).imageEngine(PictureImageEngine.getInstance())
            .maxSelectNum(3).compress(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }
}
