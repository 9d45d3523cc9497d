/*
 * Grid adapter for video covers that loads each cover URL with Glide into a rounded image view.
 * Whether a cover is blurred depends on the account's VIP status string, which is read from
 * AccountManager at bind time. A change in status therefore shows only after the rows are bound
 * again. Each row stores its position as the item view's tag, and VideoItemClickListener reads
 * that tag on tap to pick the video.
 */
package app.social.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.network.AccountManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.momovvlove.mm.R;
import com.zentanex.social.bean.Detailsbean;
import com.zentanex.social.utils.ZQImageViewRoundOval;

import java.util.ArrayList;

/**
 * Clicks go through VideoItemClickListener, which requires listener to be a
 * VideoGridFragment.CoverClickHandler.
 */
public class VideoCoverAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Detailsbean.DataBean.VideoimagesBean> covers;
    /**
     * Null means taps on covers do nothing.
     */
    public OnCoverClickListener listener;
    public VideoCoverAdapter(ArrayList<Detailsbean.DataBean.VideoimagesBean> covers , Context context) {
        this.covers = covers;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return covers.size();
    }


    public class CoverViewHolder extends RecyclerView.ViewHolder {

         public ZQImageViewRoundOval coverImage;

        public CoverViewHolder(View itemView) {
            super(itemView);

            coverImage = itemView.findViewById(R.id.mImage_image);
            // Type 1 and radius 20 are set once per holder, so every recycled row keeps the same
            // rounding.
            coverImage.setType(1);
            coverImage.setRoundRadius(20);

        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        CoverViewHolder holder1 = (CoverViewHolder) holder;
        final Detailsbean.DataBean.VideoimagesBean bean = covers.get(position);
        // Uses the same VIP check as the click handler. Statuses containing "1" load the cover
        // with the BlurTransformation(25) transform, and others load a plain bitmap.
        if (AccountManager.getInstance().getVipStatus().contains("1")){
            Glide.with(context).load(bean.getCover()).transform(new jp.wasabeef.glide.transformations.BlurTransformation(25)).into(holder1.coverImage);

        }else {
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
            builder.load(bean.getCover());
            builder.into(holder1.coverImage);
        }


        // The tag is how the shared click listener learns the row. It must stay an Integer,
        // because the listener casts it with (int).
        holder.itemView.setTag(position);
        // The listener holds only the adapter and reads listener at tap time, so listener may be
        // set after binding.
        holder.itemView.setOnClickListener(new VideoItemClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_chakan, parent, false);

        return new CoverViewHolder(view);
    }

    public interface OnCoverClickListener {

    }
}
