package idauth

import android.view.View
import android.widget.Toast
import com.zentanex.social.activity.IdAuthCameraActivity
import com.zentanex.social.bean.BaseBean
import common.BusEvent
import org.greenrobot.eventbus.EventBus
import requests.ApiResultCallback
import utils.ToastUtils

/**
 * The ID-card camera's shutter: takes the picture, hands its path back as event 2010 with the side
 * it is (the screen's isLeft), and closes the camera. A failed save lets the user take it again.
 */
class TakePictureClickListener(private val activity: IdAuthCameraActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.takePicButton.isEnabled = false
        val surface = activity.cameraSurfaceView
        surface.callback = object : ApiResultCallback {
            override fun onSuccessRequest(bean: BaseBean) {
                EventBus.getDefault().post(BusEvent(2010, bean.msg, activity.isLeft))
                activity.finish()
            }

            override fun onErrorRequest(message: String?) {
                ToastUtils.show(activity, message, Toast.LENGTH_SHORT)
                activity.takePicButton.isEnabled = true
            }
        }
        surface.applyPictureSize(surface.previewWidth, surface.previewHeight)
        surface.camera!!.takePicture(null, null, surface.pictureCallback)
    }
}
