package app.ui.callback

import app.net.AuthHighQualityCallback
import app.net.UserApi
import app.network.AccountManager
import app.network.ApiConstants
import app.network.RetrofitClient
import app.util.AppUtils2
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
        val video = result.firstOrNull() ?: return
        val path = video.realPath ?: video.path
        activity.messageBuilder.append("选择了视频").append(path).append("\n")
        UserApi.uploadFile(path, object : ApiResultCallback {
            override fun onSuccessRequest(bean: BaseBean) {
                activity.runOnUiThread { submit((bean as ChuanBean).data) }
            }

            override fun onErrorRequest(message: String?) {
                activity.runOnUiThread { ToastUtils.show(activity, message ?: "上传失败", 0) }
            }
        })
    }

    override fun onCancel() {}

    private fun submit(videoUrl: String) {
        val userId = AccountManager.getInstance().userId
        val sig = AppUtils2.md5("YOUR_SIGN_SALT" + ApiConstants.commonParams + userId + videoUrl + ApiConstants.baseUrl).uppercase()
        val form = hashMapOf(
            "channel" to ApiConstants.commonParams, "user_id" to userId, "video" to videoUrl,
            "sig" to sig, "version" to ApiConstants.baseUrl,
        )
        RetrofitClient.getInstance().getApiService().authHighQuality(form)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AuthHighQualityCallback(BindAccountCallback(activity, 0)))
    }
}
