/*
 * Loads an image from a uri at a requested width and height, either through a callback or
 * synchronously as a Bitmap.
 */
package service;

import android.graphics.Bitmap;

public interface ImageLoader {

    void loadImage(String uri, int width, int height, ImageLoadCallback imageLoadCallback);

    Bitmap loadImageSync(String uri, int width, int height);


}
