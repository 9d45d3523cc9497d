package callback

import android.widget.Toast
import com.zentanex.social.bean.BaseBean
import com.zentanex.social.light.activity.EditUserInfoActivity
import com.zentanex.social.view.ChuanBean
import requests.ApiResultCallback
import utils.ToastUtils

/** The avatar picked on the edit-profile screen is uploaded: its URL becomes the avatar that save sends. */
class AvatarUploadCallback(private val activity: EditUserInfoActivity) : ApiResultCallback {
    override fun onSuccessRequest(bean: BaseBean) {
        activity.userIcon = (bean as ChuanBean).data
        ToastUtils.show(activity, "头像上传成功", Toast.LENGTH_SHORT)
    }

    override fun onErrorRequest(message: String?) {
        ToastUtils.show(activity, message ?: "头像上传失败", Toast.LENGTH_SHORT)
    }
}
