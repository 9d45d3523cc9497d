// Part of the Qiyu SDK stand-in (see com/qiyukf/.../model/PhotoInfo.java): told of each photo picked.
package photopicker;

import com.qiyukf.unicorn.ysfkit.uikit.common.media.picker.model.PhotoInfo;

public class PhotoPicker {
    public interface OnPhotoSelectListener {
        void onPhotoSelected(PhotoInfo photo);
    }
}
