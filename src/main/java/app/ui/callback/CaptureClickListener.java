package app.ui.callback;

import android.view.View;
import android.widget.Toast;

import com.zentanex.social.activity.auth.AuthCameraActivity;
import com.zentanex.social.bean.BaseBean;
import com.zentanex.social.weight.PreCameraSurfaceView;

import requests.ApiResultCallback;
import org.greenrobot.eventbus.EventBus;
import common.BusEvent;
import utils.ToastUtils;

public class CaptureClickListener implements View.OnClickListener {

    public final AuthCameraActivity activity;

    public CaptureClickListener(AuthCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The button is disabled first so repeat taps cannot start a second capture. An error
        // turns it back on.
        this.activity.captureButton.setEnabled(false);
        this.activity.captureButton.setFocusable(false);
        final AuthCameraActivity authCameraActivity = this.activity;
        PreCameraSurfaceView preCameraSurfaceView = authCameraActivity.cameraView;
        // The callback is set before the capture starts. On success it posts the response message
        // as event 2009 and closes the camera screen; an error is shown and the button works again.
        preCameraSurfaceView.callback = new ApiResultCallback() {
            @Override
            public void onErrorRequest(String message) {
                authCameraActivity.captureButton.setEnabled(true);
                authCameraActivity.captureButton.setFocusable(true);
                ToastUtils.show(authCameraActivity, message, Toast.LENGTH_SHORT);
            }

            @Override
            public void onErrorRequest(int state, String message) {
                onErrorRequest(message);
            }

            @Override
            public void onSuccessRequest(BaseBean baseBean) {
                EventBus.getDefault().post(new BusEvent(2009, baseBean.getMsg(), new Object()));
                authCameraActivity.finish();
            }
        };
        // The picture size is set from the current preview width and height before the shot is
        // taken.
        preCameraSurfaceView.applyPictureSize(preCameraSurfaceView.previewWidth, preCameraSurfaceView.previewHeight);
        preCameraSurfaceView.camera.takePicture(null, null, preCameraSurfaceView.pictureCallback);
    }
}
