/*
 * Serializable callback that receives either the loaded bitmap or the failure.
 */
package service;

import android.graphics.Bitmap;

import java.io.Serializable;

public interface ImageLoadCallback extends Serializable {

    void onLoaded(Bitmap bitmap);

    void onFailed(Throwable throwable);

}
