package account

import android.content.Intent
import androidx.lifecycle.Observer
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.netease.nim.demo.login.LogoutHelper
import com.zentanex.social.components.deleteaccount.DeleteAccountActivity
import com.zentanex.social.video.account.login.LoginActivity
import com.zentanex.social.video.main.me.settings.feedback.FeedbackActivity
import picture.PictureImageEngine

/**
 * One observer for two screens, kind picks which. 0: the delete-account screen's result, a deleted
 * account signs out to the sign-in screen. 2: opens the gallery for the feedback screen: up to three
 * pictures, compressed, answered under PictureConfig.CHOOSE_REQUEST, which
 * FeedbackActivity.onActivityResult reads.
 */
class ReasonsObserver(private val target: Any, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (kind == 0) {
            val activity = target as DeleteAccountActivity
            if (!value) return
            LogoutHelper.logout()
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            activity.finish()
            return
        }
        val activity = target as FeedbackActivity
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).imageEngine(PictureImageEngine.getInstance())
            .maxSelectNum(3).compress(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }
}
