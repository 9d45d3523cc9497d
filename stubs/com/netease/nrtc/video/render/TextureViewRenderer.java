// Part of the NetEase AV engine (nrtc) stand-in (see monitor/CpuMonitorLe.java).
package com.netease.nrtc.video.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;

import com.netease.nrtc.video.ISnapshooter;

public class TextureViewRenderer extends TextureView {
    public TextureViewRenderer(Context context) {
        super(context);
    }

    public static void a(ISnapshooter snapshooter, Bitmap bitmap) {
    }
}
