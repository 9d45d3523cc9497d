package app.core;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.fentenex.iris.common.components.browser.BrowserActivity;
import web.WebViewHelper;

public final class EventRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public EventRunnable(Object obj, Object obj2, int i) {
        kind = i;
        first = obj;
        second = obj2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                ((AudioRendererEventListener.EventDispatcher) this.first).decoderReleased((String) this.second);
                return;
            case 5:
                return;
            case 6:
                ((NetworkTypeObserver.Listener) this.second).onNetworkTypeChanged(((NetworkTypeObserver) this.first).getNetworkType());
                return;
            case 7:
                WebViewHelper helper = (WebViewHelper) this.first;
                String url = (String) this.second;
                BrowserActivity.Launcher.start(helper.context, url, "");
                return;
            default:
                return;
        }
    }
}
