/*
 * Shows a list of gifts, each row with its picture, price text and name, and can mark one row as
 * selected. onBindViewHolder fills a GiftViewHolder from the gift at that position and attaches a
 * new GiftClickListener that holds the position. That listener reads the public listener field
 * when the tap happens, so the host may set or replace it after the adapter is attached.
 * selectedPosition is state that the host writes and the adapter only reads while binding.
 */
package app.social.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.momovvlove.mm.R;
import com.netease.nim.uikit.bean.GiftsAttachmentBean;

import java.util.ArrayList;

public class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<GiftsAttachmentBean> gifts;
    public OnGiftSelectedListener listener;
    public Context context;
    /**
     * -1 means no gift is chosen; while it is -1, binding leaves each row's background as the
     * layout or an earlier bind left it.
     */
    public int selectedPosition = -1;

    public GiftAdapter(ArrayList<GiftsAttachmentBean> arrayList, Context context) {
        this.gifts = arrayList;
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.gifts.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftViewHolder giftViewHolder = (GiftViewHolder) holder;

        GiftsAttachmentBean currentGift = gifts.get(position);

        com.bumptech.glide.Glide.with(context).load(currentGift.getPicimage()).into(giftViewHolder.picture);
        giftViewHolder.countText.setText("" + currentGift.getPricewriting());
        giftViewHolder.nameText.setText("" + currentGift.getName());

        // With selectedPosition 2, row 2 gets the selected drawable and every other bound row gets
        // a white background. Rows already on screen only repaint when they are bound again, so
        // the host has to notify the adapter after changing the field.
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                giftViewHolder.container.setBackgroundResource(R.drawable.piece_zhong);
            } else {
                giftViewHolder.container.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }

        giftViewHolder.itemView.setTag(Integer.valueOf(position));

        giftViewHolder.itemView.setOnClickListener(new GiftClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GiftViewHolder(android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gift_gift_item, viewGroup, false));
    }

    public interface OnGiftSelectedListener {
        void onGiftSelected(View view, int position);
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public ImageView picture;
        public TextView countText;
        public TextView nameText;

        public GiftViewHolder(View view) {
            super(view);
            this.container = (LinearLayout) view.findViewById(R.id.mLiwu_lin);
            this.picture = (ImageView) view.findViewById(R.id.mLiwu_image);
            this.countText = (TextView) view.findViewById(R.id.mLiwu_counts);
            this.nameText = (TextView) view.findViewById(R.id.mliwu_name);
        }
    }
}
