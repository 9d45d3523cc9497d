/*
 * Takes the picker's first video, uploads its file, then submits the returned URL as the
 * high-quality verification request. Upload results are posted to the main thread, and the submit
 * runs on the IO scheduler with its reply handled on the main thread.
 */
package app.ui.callback

import android.widget.Toast
import api.SignedForm
import app.net.AuthHighQualityCallback
import app.net.UserApi
import app.network.RetrofitClient
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.zentanex.social.activity.auth.AuthHighQualityActivity
import com.zentanex.social.bean.BaseBean
import com.zentanex.social.view.ChuanBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import requests.ApiResultCallback
import utils.ToastUtils

/** The video picked for the high-quality check: uploaded, then submitted; the result closes the screen. */
class VideoSelectResultCallback(private val activity: AuthHighQualityActivity) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: List<LocalMedia>) {
        // An empty result returns at once, and any videos after the first are ignored.
        val video = result.firstOrNull() ?: return
        // The real path is preferred; the plain path is used only when it is null.
        val path = video.realPath ?: video.path
        activity.messageBuilder.append("选择了视频").append(path).append("\n")
        // Both outcomes go through runOnUiThread, so the submit and the toast start on the main
        // thread whatever thread the upload reports on.
        UserApi.uploadFile(path, object : ApiResultCallback {
            override fun onSuccessRequest(bean: BaseBean) {
                activity.runOnUiThread { submit((bean as ChuanBean).data) }
            }

            override fun onErrorRequest(message: String?) {
                // A null error message falls back to the generic upload-failed text.
                activity.runOnUiThread { ToastUtils.show(activity, message ?: "上传失败", Toast.LENGTH_SHORT) }
            }
        })
    }

    override fun onCancel() {}

    private fun submit(videoUrl: String) {
        // Only the video URL is signed and sent.
        RetrofitClient.getInstance().getApiService().authHighQuality(SignedForm.of("video" to videoUrl))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AuthHighQualityCallback(BindAccountCallback(activity, 0)))
    }
}
