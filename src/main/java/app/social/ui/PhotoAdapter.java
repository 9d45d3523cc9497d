/*
 * Grid adapter for picked photos that shows one cell per photo path and a trailing add cell. When
 * exactly nine photos are held there is no add cell. View type 1 builds a PhotoViewHolder, which
 * loads the path with Glide and reports taps on its delete icon. Type 0 builds an
 * AddPhotoViewHolder, whose taps call onAddClick. The photos list is public and changed from
 * outside, so callers must notify the adapter after editing it.
 */
package app.social.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.momovvlove.mm.R;
import com.zentanex.social.roundimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Paths handed to Glide.load. Photo cell i shows photos.get(i).
     */
    public List<String> photos = new ArrayList<>();
    /**
     * Optional. While it is null, taps on either cell type do nothing.
     */
    public OnPhotoClickListener listener;

    /**
     * An empty list gives 1 cell, the add cell alone. Nine photos give 9 cells with no add cell.
     * Any other size gives size + 1, so 3 photos give 4 cells with the add cell last at position
     * 3.
     */
    @Override
    public int getItemCount() {
        if(photos.size() <= 0){
            return 1;
        }else if(photos.size() == 9){
            return 9;
        } else {
            return photos.size() + 1;
        }
    }

    /**
     * Returns 1 for a photo cell and 0 for the add cell. With 3 photos, positions 0 to 2 give 1
     * and position 3 gives 0. With nine photos, every position gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        if(photos.size() == 9){
            return 1;
        } else if((photos.size() > 0) && (photos.size() > position)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder , int position) {
        if(holder instanceof PhotoViewHolder){

           Glide.with(holder.itemView.getContext()).load(photos.get(position)).into(((PhotoViewHolder) holder).photoImage);
            ((PhotoViewHolder) holder).deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        // Reads the position when the icon is tapped rather than keeping the bound
                        // one, so the index stays right after items shift. It is NO_POSITION (-1)
                        // if the holder has been removed.
                        listener.onPhotoClick(v, holder.getBindingAdapterPosition());
                    }
                }
            });
        } else if(holder instanceof  AddPhotoViewHolder) {
            ((AddPhotoViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(listener != null) {
                        listener.onAddClick();
                    }
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent ,int viewType) {
        // Must match the numbers from getItemViewType. Any value other than 1 builds the add cell.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.idd_image, parent, false);
            return new PhotoViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_photo, parent, false);
        return new AddPhotoViewHolder(view);

    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder{

     public RoundedImageView photoImage;
     public ImageView deleteIcon;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            photoImage = itemView.findViewById(R.id.item_img);
            deleteIcon = itemView.findViewById(R.id.mIdd_image);

        }
    }

    public class AddPhotoViewHolder extends RecyclerView.ViewHolder {

        public AddPhotoViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnPhotoClickListener {

        void onPhotoClick(View view , int position);

        void onAddClick();
    }
}
