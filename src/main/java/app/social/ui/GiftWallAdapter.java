/*
 * Lists the gift wall: each row shows a gift's icon, loaded with Glide from its URL, and its total
 * count. The adapter only reads the list it was given; the caller owns it and has to notify the
 * adapter after changing it. Rows have no click handling.
 */
package app.social.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.momovvlove.mm.R;
import com.zentanex.social.bean.GiftWallbean;

import java.util.ArrayList;

public class GiftWallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<GiftWallbean.DataBean> gifts;

    public GiftWallAdapter(Context context, ArrayList<GiftWallbean.DataBean> gifts) {
        this.gifts = gifts;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftWallViewHolder viewHolder = (GiftWallViewHolder) holder;
        GiftWallbean.DataBean gift = gifts.get(position);

        com.bumptech.glide.Glide.with(context)
                .load(gift.getGift_url())
                .into(viewHolder.icon);
        // String.valueOf hands setText plain text, so a total of 12 shows as "12".
        viewHolder.numText.setText(String.valueOf(gift.getTotal()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row layout params from the
        // RecyclerView without adding it; the RecyclerView attaches the row itself.
        View itemView = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_wall, parent, false);
        return new GiftWallViewHolder(itemView);
    }

    public class GiftWallViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView numText;

        public GiftWallViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.gift_icon);
            numText = (TextView) itemView.findViewById(R.id.gift_num);
        }
    }
}
