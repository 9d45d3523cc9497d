/*
 * Runs one of a few deferred calls chosen by kind, casting first and second to the types that case
 * needs. It can deliver a ready image source to its listener, pass a player error to
 * JZMediaAliyun, or load a URL in a helper's WebView. Kinds 2 and 3 do nothing.
 */
package app.core;

import camera.ImageSource;
import cn.jzvd.JZMediaAliyun;

import com.aliyun.player.bean.ErrorInfo;
import web.WebViewHelper;

import java.util.Objects;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ClosableHolder holder = (ClosableHolder) this.first;
                ImageSource.Listener listener = (ImageSource.Listener) this.second;
                // A null holder fails here with NullPointerException before the listener is
                // called.
                Objects.requireNonNull(holder);
                listener.onImageReady(holder);
                return;
            case 1:
                JZMediaAliyun.k((JZMediaAliyun) this.first, (ErrorInfo) this.second);
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                WebViewHelper helper = (WebViewHelper) this.first;
                String url = (String) this.second;
                helper.webView.loadUrl(url);
                return;
        }
    }
}
