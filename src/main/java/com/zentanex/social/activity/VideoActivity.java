package com.zentanex.social.activity;

import android.os.Bundle;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.momovvlove.mm.R;

/** Plays the video at the URL in the "video" extra, full screen; back or a tap on the video closes it. */
public class VideoActivity extends AppCompatActivity {
    public SimpleExoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        SurfaceView surface = findViewById(R.id.video_surface);
        surface.setOnClickListener(v -> finish());
        player = new SimpleExoPlayer.Builder(this).build();
        player.setVideoSurfaceView(surface);
        player.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra("video")));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
