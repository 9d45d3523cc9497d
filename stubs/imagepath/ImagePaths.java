// Part of the Qiyu SDK stand-in (see com/qiyukf/.../model/PhotoInfo.java): the path a picked photo
// is loaded from.
package imagepath;

public final class ImagePaths {
    public static String resolve(int imageId, String filePath) {
        return filePath;
    }
}
