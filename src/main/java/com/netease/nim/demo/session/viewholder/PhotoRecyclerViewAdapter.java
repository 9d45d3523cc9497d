/*
 * Feeds a horizontal strip of square photo thumbnails. It shows at most the first five URLs, sizes
 * each cell from the screen width, and loads a resized, center-cropped image with Glide.
 */
package com.netease.nim.demo.session.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netease.nim.demo.R;
import com.netease.nim.demo.session.adapter.ViewInflater;

import java.util.List;

import common.DisplayUtils;
import image.ImageUrls;

public class PhotoRecyclerViewAdapter extends RecyclerView.Adapter<PhotoRecyclerViewAdapter.PhotoViewHolder> {

    private Context ctx;

    private List<String> dataList;

    private int size;

    public PhotoRecyclerViewAdapter(Context ctx, List<String> dataList) {
        this.ctx = ctx;
        this.dataList = dataList;
        // One fifth of the screen width less 134dp; if dp(134) comes to 402px, a 1080px screen
        // gives (1080 - 402) / 5f = 135.6, cast to 135px.
        size = (int) ((DisplayUtils.getDisplayMetrics().widthPixels - DisplayUtils.dp(134))/5f);

    }
    @Override
    public int getItemCount() {
        // Capping at five means positions past index 4 are never bound; a null list shows nothing.
        return dataList != null ? Math.min(dataList.size(), 5) : 0;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        String imageUrl = dataList.get(position);
        // The URL is resized to the cell size before loading, and the default avatar shows while
        // loading and on error.
        Glide.with(holder.ivPhoto)
                .load(ImageUrls.resize(imageUrl, size, size))
                .centerCrop()
                .placeholder(R.drawable.nim_avatar_default)
                .error(R.drawable.nim_avatar_default)
                .into(holder.ivPhoto);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_photo, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(view);
        ViewGroup.LayoutParams lp = holder.ivPhoto.getLayoutParams();
        // Width and height are both forced to size, so every cell is square whatever the layout
        // file says.
        lp.height = lp.width = size;
        return holder;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPhoto;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
        }
    }

}
