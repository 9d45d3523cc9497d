/*
 * Backs a grid of photo thumbnails with an optional tap area for choosing photos, up to a maximum.
 * Selection state lives on each PhotoInfo, while the running count of chosen photos lives in the
 * adapter and is seeded by the caller. A tap toggles the photo, refreshes only that cell's
 * checkbox, and reports the photo to the hosting context, cast to the picker's selection listener.
 * Thumbnails load asynchronously into square cells sized from the screen width, and the image
 * view's tag guards against results for recycled cells.
 */
package app.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.momovvlove.mm.R;
import com.qiyukf.unicorn.ysfkit.uikit.common.media.picker.activity.CheckboxImageView;
import com.qiyukf.unicorn.ysfkit.uikit.common.media.picker.model.PhotoInfo;

import screenutil.ScreenUtil;

import java.util.List;

import toast.ToastUtil;

import service.ImageLoadCallback;

import imagepath.ImagePaths;

import imageloader.ImageLoader;

import bitmaputil.BitmapAdjuster;

import photopicker.PhotoPicker;

import errorlog.ErrorLog;

public class PhotoGridAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List<PhotoInfo> photos;
    /**
     * Must agree with the choose flags in the list on entry, since taps only move it up or down by
     * one.
     */
    public int selectedCount = 0;
    public int maxCount;
    /**
     * Cell edge in pixels; the constructor always overwrites this default.
     */
    public int itemSize = ScreenUtil.screenWidth() / 4;
    public GridView gridView;
    public boolean showSelect;
    public PhotoPicker.OnPhotoSelectListener listener;

    public PhotoGridAdapter(Context context, List<PhotoInfo> photos, GridView gridView, boolean showSelect, int selectedCount, int maxCount, int column) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.photos = photos;
        this.gridView = gridView;
        this.showSelect = showSelect;
        this.selectedCount = selectedCount;
        this.maxCount = maxCount;
        // The listener field is still null here, so the context is always cast; a context that
        // does not implement the listener makes this cast throw ClassCastException.
        if (this.listener == null) {
            this.listener = (PhotoPicker.OnPhotoSelectListener) context;
        }
        // A column value of 2 gives cells a sixth of the screen width, and any other value a
        // quarter; on a 1080-pixel-wide screen that is 180 versus 270 pixels.
        if (column == 2) {
            this.itemSize = ScreenUtil.screenWidth() / 6;
        } else {
            this.itemSize = ScreenUtil.screenWidth() / 4;
        }

    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int i) {
        return photos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        PhotoViewHolder viewHolder = null;

        if (view == null) {
            viewHolder = new PhotoViewHolder();
            view = inflater.inflate(R.layout.ysf_picker_photo_grid_item, null);
            viewHolder.image = (ImageView) view.findViewById(R.id.picker_photo_grid_item_img);
            viewHolder.selectBox = (CheckboxImageView) view.findViewById(R.id.picker_photo_grid_item_select);
            viewHolder.hotpotLayout = (RelativeLayout) view.findViewById(R.id.picker_photo_grid_item_select_hotpot);
            view.setTag(viewHolder);
        } else {
            viewHolder = (PhotoViewHolder) view.getTag();
        }

        // Visibility is set on every bind because a recycled cell keeps whatever its previous
        // position set.
        if (showSelect) {
            viewHolder.hotpotLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.hotpotLayout.setVisibility(View.GONE);
        }

        // The tap area is half the cell on each side, so a 270-pixel cell gets a 135-pixel area.
        ViewGroup.LayoutParams rvLayoutParams = viewHolder.hotpotLayout.getLayoutParams();
        rvLayoutParams.width = itemSize / 2;
        rvLayoutParams.height = itemSize / 2;
        viewHolder.hotpotLayout.setLayoutParams(rvLayoutParams);

        // A new listener is attached on every bind so that the captured position matches the
        // cell's current row.
        viewHolder.hotpotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PhotoInfo photoinfo = photos.get(position);
                if (photoinfo.isChoose()) {
                    photoinfo.setChoose(false);
                    selectedCount--;
                } else {
                    // Unchoosing is always allowed, but choosing is refused once the count reaches
                    // the maximum. With maxCount 9 and 9 photos chosen, a tenth tap only shows the
                    // toast and changes nothing.
                    if (selectedCount >= maxCount) {
                        ToastUtil.show(String.format(context.getResources().getString(R.string.ysf_picker_image_exceed_max_image_select), maxCount));
                        return;
                    }
                    photoinfo.setChoose(true);
                    selectedCount++;
                }

                // The checkbox is refreshed before the listener is told; when the limit blocks a
                // choice, neither happens.
                updateItem(position);
                listener.onPhotoSelected(photoinfo);
            }
        });
        viewHolder.selectBox.setChecked(photos.get(position).isChoose());

        ViewGroup.LayoutParams layoutParams = viewHolder.image.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        viewHolder.image.setLayoutParams(layoutParams);

        final PhotoInfo photo = photos.get(position);
        // For a null entry the image view is left as the recycled cell last set it.
        if (photo != null) {
            final String path = ImagePaths.resolve(photo.getImageId(), photo.getFilePath());
            // The tag is set before loading so the callback ignores a bitmap for a cell that has
            // since been rebound to another photo.
            viewHolder.image.setTag(path);
            viewHolder.image.setImageResource(R.drawable.ysf_image_placeholder_loading);
            final PhotoViewHolder cacheViewHolder = viewHolder;
            ImageLoader.load(path, itemSize, itemSize, new ImageLoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    if (!path.equals(cacheViewHolder.image.getTag())) {
                        return;
                    }
                    Bitmap zoomBitmap = BitmapAdjuster.adjust(bitmap, photo.getAbsolutePath());
                    cacheViewHolder.image.setImageBitmap(zoomBitmap);
                }

                @Override
                public void onFailed(Throwable throwable) {
                    // A failure with a null throwable is not logged; otherwise only its message is
                    // logged.
                    if (throwable != null) {
                        ErrorLog.error("ImageEngineImpl loadImage is error", throwable.getMessage());
                    }
                }
            });
        }
        return view;
    }

    /**
     * Refreshes one cell's checkbox instead of redrawing the grid. The child index is the adapter
     * position minus the first visible position: with position 12 first on screen, position 14 is
     * child 2. The tapped cell must be on screen for getChildAt to return it.
     */
    private void updateItem(int position) {
        // 得到要更新的item的view
        int visibleFirstPosi = gridView.getFirstVisiblePosition();
        View view = gridView.getChildAt(position - visibleFirstPosi);
        PhotoViewHolder viewHolder = (PhotoViewHolder) view.getTag();
        viewHolder.selectBox.setChecked(photos.get(position).isChoose());
    }

    public class PhotoViewHolder {
        public ImageView image;
        public CheckboxImageView selectBox;
        public RelativeLayout hotpotLayout;
    }
}
