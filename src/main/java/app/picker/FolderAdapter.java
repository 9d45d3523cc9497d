/*
 * Backs a list of photo folders, showing each row's cover image, folder name and photo count. Each
 * row is inflated once, and its child views are cached in a holder stored as the view tag, so
 * recycled rows skip the lookups. Each cover starts as a loading placeholder and is replaced
 * asynchronously. The cover view's tag records the requested path, so a late result for a recycled
 * row is dropped.
 */
package app.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.momovvlove.mm.R;

import screenutil.ScreenUtil;

import service.ImageLoadCallback;

import imagepath.ImagePaths;

import imageloader.ImageLoader;

import bitmaputil.BitmapAdjuster;

import photofolder.PhotoFolder;

import java.util.List;

public class FolderAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List<PhotoFolder> folders;


    public FolderAdapter(Context context, List<PhotoFolder> folders) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.folders = folders;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int i) {
        return folders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FolderViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new FolderViewHolder();
            // Inflating with a null parent means the item layout's root layout params are not
            // resolved against the list.
            view = inflater.inflate(R.layout.ysf_picker_photofolder_item, null);
            viewHolder.cover = (ImageView) view.findViewById(R.id.picker_photofolder_cover);
            viewHolder.info = (TextView) view.findViewById(R.id.picker_photofolder_info);
            viewHolder.num = (TextView) view.findViewById(R.id.picker_photofolder_num);
            view.setTag(viewHolder);
        } else {
            viewHolder = (FolderViewHolder) view.getTag();
        }
        final FolderViewHolder cacheViewHolder = viewHolder;
        // 加载并显示封面图
        final PhotoFolder folder = folders.get(i);
        final String path = ImagePaths.resolve(folder.imageId, folder.filePath);
        // The tag is set before loading so the callback can check that the row still shows this
        // folder, because rebinding a recycled row overwrites the tag with a new path.
        cacheViewHolder.cover.setTag(path);
        cacheViewHolder.cover.setImageResource(R.drawable.ysf_image_placeholder_loading);
        ImageLoader.load(path, ScreenUtil.dipToPx(75.0F), ScreenUtil.dipToPx(75.0F), new ImageLoadCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                if (!path.equals(cacheViewHolder.cover.getTag())) {
                    return;
                }
                // The decoded bitmap is passed through BitmapAdjuster, together with the folder's
                // absolute path, before it is shown.
                Bitmap zoomBitmap = BitmapAdjuster.adjust(bitmap, folder.absolutePath);
                cacheViewHolder.cover.setImageBitmap(zoomBitmap);
            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });
        cacheViewHolder.info.setText(folder.folderName);
        // The photo count is formatted into a resource string, so a folder whose photoList holds
        // 12 entries passes 12.
        cacheViewHolder.num.setText(String.format(context.getResources().getString(R.string.ysf_picker_image_folder_info), folders.get(i).photoList.size()));
        return view;
    }

    public class FolderViewHolder {
        public ImageView cover;
        public TextView info;
        public TextView num;
    }
}
