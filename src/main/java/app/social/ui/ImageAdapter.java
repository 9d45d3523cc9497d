/*
 * Shows image URLs as rounded images and picks the load on each bind from the account's lock
 * state: a masked load while it is locked, a plain bitmap load otherwise. Each row's tag holds its
 * position, and each row gets an ImageClickListener that reads the listener field when the tap
 * happens.
 */
package app.social.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.momovvlove.mm.R;
import com.zentanex.social.utils.ZQImageViewRoundOval;

import app.network.AccountManager;

import transformations.VipMaskTransformation;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<String> images;
    public Context context;
    /**
     * Declared with the empty OnImageClickListener type, but ImageClickListener casts it to
     * AlbumFragment.ImageClickHandler, so any other implementation set here throws
     * ClassCastException on the first tap.
     */
    public OnImageClickListener listener;

    public ImageAdapter(ArrayList<String> arrayList, Context context) {
        this.images = arrayList;
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

        String imageUrl = images.get(position);

        // Locked accounts see a masked image
        if (AccountManager.getInstance().getLockState().contains("1")) {
            com.bumptech.glide.Glide.with(context).load(imageUrl).transform(new VipMaskTransformation(25)).into(imageViewHolder.image);
        } else {
            com.bumptech.glide.RequestBuilder<Bitmap> builder = com.bumptech.glide.Glide.with(context).asBitmap();
            builder.load(imageUrl);
            builder.into(imageViewHolder.image);
        }

        // The tag is rewritten on every bind because holders are recycled; ImageClickListener
        // reads it back as an Integer index.
        imageViewHolder.itemView.setTag(Integer.valueOf(position));
        imageViewHolder.itemView.setOnClickListener(new ImageClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_item, viewGroup, false);
        return new ImageViewHolder(inflate);
    }

    public interface OnImageClickListener {
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ZQImageViewRoundOval image;

        public ImageViewHolder(View v) {
            super(v);
            this.image = (ZQImageViewRoundOval) v.findViewById(R.id.mImage_image);
            // Rounding is set once per holder when it is created, so binding only swaps the image.
            this.image.setType(1);
            this.image.setRoundRadius(20);
        }
    }
}
