package support;

import android.app.Activity;
import android.app.AlertDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.momovvlove.mm.R;

import callback.Callback;
import picture.PictureImageEngine;
import region.Region;

/** The edit-profile screen's pickers: a region from a list, or pictures from the gallery. */
public final class ProfileHelper {

    /** Lets the user pick a region; the callback gets a Region. */
    public void select(Activity activity, final Callback callback) {
        final String[] regions = activity.getResources().getStringArray(R.array.profile_regions);
        new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setItems(regions, (dialog, which) -> callback.accept(new Region(regions[which])))
                .setNegativeButton("取消", null)
                .show();
    }

    /** Lets the user pick one picture. */
    public void select(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        select(activity, listener, 1);
    }

    /** Lets the user pick up to maxCount pictures, compressed. */
    public void select(Activity activity, OnResultCallbackListener<LocalMedia> listener, int maxCount) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .selectionMode(maxCount > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(maxCount)
                .isCamera(true)
                .isCompress(true)
                .forResult(listener);
    }
}
