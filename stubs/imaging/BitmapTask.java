// Part of the CameraX stand-in (see app/core/CameraXState.java): a bitmap taken from the preview,
// handed to its callback on the main thread.
package imaging;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class BitmapTask {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Callback callback;

    public interface Callback {
        void onBitmapReady(Bitmap bitmap);
    }
}
