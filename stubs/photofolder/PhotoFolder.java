// Part of the Qiyu SDK stand-in (see com/qiyukf/.../model/PhotoInfo.java): an album and its photos.
package photofolder;

import com.qiyukf.unicorn.ysfkit.uikit.common.media.picker.model.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class PhotoFolder {
    public int imageId;
    public String filePath;
    public String absolutePath;
    public String folderName;
    public List<PhotoInfo> photoList = new ArrayList<>();
}
