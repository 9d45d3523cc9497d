/*
 * Full-screen camera screen: it reads from the "left" extra which side is being shot, shows a
 * camera preview view, and gives the shutter button a TakePictureClickListener built around this
 * activity. It registers with EventBus when created and unregisters when destroyed.
 */
package com.zentanex.social.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.momovvlove.mm.R;
import com.zentanex.social.weight.CameraSurfaceView;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import common.BusEvent;

import idauth.TakePictureClickListener;

/**
 * 拍摄
 */
public class IdAuthCameraActivity extends AppCompatActivity {
    public CameraSurfaceView cameraSurfaceView;
    public Button takePicButton;
    public boolean isLeft;//保存是左还是右侧图片

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_id_auth_camera);
        // The check keeps a second register call for the same object from making EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Defaults to false when the extra is absent.
        isLeft = getIntent().getBooleanExtra("left", false);
        cameraSurfaceView = (CameraSurfaceView) findViewById(R.id.cameraSurfaceView);
        takePicButton = (Button) findViewById(R.id.takePic);

        takePicButton.setOnClickListener(new TakePictureClickListener(this));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BusEvent event) {



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
