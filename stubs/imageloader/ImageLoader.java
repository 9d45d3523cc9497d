// Part of the Qiyu SDK stand-in (see com/qiyukf/.../model/PhotoInfo.java): decodes an image file at
// about the asked size and hands it to the callback.
package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import service.ImageLoadCallback;

public final class ImageLoader {
    public static void load(String path, int width, int height, ImageLoadCallback callback) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            callback.onLoaded(bitmap);
        } else {
            callback.onFailed(new IllegalArgumentException("Cannot decode " + path));
        }
    }
}
