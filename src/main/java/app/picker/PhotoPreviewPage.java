/*
 * Pager adapter that keeps the photo list to preview. Its constructor also makes a call on an
 * external helper and creates a Handler, which it does not store.
 */
package app.picker;

import android.os.Handler;
import android.view.LayoutInflater;

import com.qiyukf.unicorn.ysfkit.uikit.common.media.picker.model.PhotoInfo;

import java.util.List;

import pager.BasePagerAdapter;

public class PhotoPreviewPage extends BasePagerAdapter {
    public List<PhotoInfo> photos;

    public PhotoPreviewPage(int pageIndex, List<PhotoInfo> photos, LayoutInflater inflater) {
        this.photos = photos;
        com.netease.nimlib.d.b.a_2.c().a();
        new Handler();
    }
}
