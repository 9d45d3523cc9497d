/*
 * Full-screen viewer for a single picture: the URL in the "image" extra is loaded into the view
 * with Glide, and tapping either the picture or the back button closes the screen.
 */
package com.zentanex.social.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.momovvlove.mm.R;

import com.gyf.immersionbar.ImmersionBar;

public class ImageActivity extends AppCompatActivity implements View.OnClickListener{
    public ImageView imageView;
    public ImageButton backButton;

    public ImmersionBar immersionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        immersionBar = ImmersionBar.with(this);
        immersionBar.init();

        Intent intent = getIntent();
        final String urlPic = intent.getStringExtra("image");

        backButton = (ImageButton) findViewById(R.id.mImage_back);
        imageView = (ImageView) findViewById(R.id.mImage_zhan);
        imageView.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // Glide loads the picture off the main thread and ties the request to this activity's
        // lifecycle, so the request is dropped if the activity is destroyed first.
        Glide.with(this).load(urlPic).into(imageView);
    }

    @Override
    public void onClick(View v) {
        // Both cases call finish, so a tap anywhere on the picture closes the screen just as the
        // back button does.
        switch (v.getId()){
            case R.id.mImage_zhan:
                finish();
                break;
            case R.id.mImage_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ImmersionBar 3 tears the bar down by itself when the activity is destroyed.
    }
}
