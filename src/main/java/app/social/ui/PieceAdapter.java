/*
 * Adapter for priced packages that shows one card per ListBean with a price, an amount, an
 * optional tag image and an optional first-charge bonus label. selectedPosition controls the
 * highlight. While it is -1, only position 0 is given the highlighted background. Once it is set,
 * the chosen card gets the highlight and red amount text, and every other card gets the plain
 * background and dark text. Each bind attaches a PositionClickListener for that position, which
 * passes taps to the public listener. A new selectedPosition shows only after the cards are bound
 * again.
 */
package app.social.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.momovvlove.mm.R;
import com.zentanex.social.bean.Piecebean;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import androidx.core.content.ContextCompat;

public class PieceAdapter extends RecyclerView.Adapter {

    public ArrayList<Piecebean.DataBean.ListBean> pieces;
    public Context context;
    /**
     * -1 means nothing is chosen yet. Otherwise it is the adapter position of the highlighted
     * card.
     */
    public int selectedPosition = -1;
    public OnPieceClickListener listener;

    public PieceAdapter(ArrayList<Piecebean.DataBean.ListBean> pieces, Context context) {
        this.pieces = pieces;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return pieces.size();
    }

    public class PieceViewHolder extends RecyclerView.ViewHolder {

        public ImageView tagImage;
        public LinearLayout backLayout;
        public TextView countsText;
        public TextView pieceText;
        public TextView freeDiamondText;


        public PieceViewHolder(View itemView) {
            super(itemView);

            tagImage = (ImageView) itemView.findViewById(R.id.iv_tag);
            backLayout = itemView.findViewById(R.id.mPiece_back);
            countsText = itemView.findViewById(R.id.mPiece_counts);
            pieceText = itemView.findViewById(R.id.mPiece_piece);
            freeDiamondText = itemView.findViewById(R.id.tv_free_diamond);



        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder ,final int position) {
        final PieceViewHolder holder1 = (PieceViewHolder) holder;
        final Piecebean.DataBean.ListBean bean = pieces.get(position);
        holder1.pieceText.setText("¥"+bean.getPricewriting()+"");
        // Adding "" turns the value into a String. If the value is numeric, this means
        // setText(CharSequence) is called rather than the overload that takes a resource id.
        holder1.countsText.setText(bean.getValuewriting()+"");
        // Gives the first card the highlight before any selection is made. The block below
        // overrides it once selectedPosition is set.
        if(position == 0) {
            holder1.backLayout.setBackgroundResource(R.drawable.piece_zhong);
        }
        if(selectedPosition != -1) {
            if(selectedPosition == position) {
                holder1.backLayout.setBackgroundResource(R.drawable.piece_zhong);
                holder1.countsText.setTextColor(Color.parseColor("#FA5E6F"));
            } else {
                holder1.backLayout.setBackgroundResource(R.drawable.piece_wei);
                holder1.countsText.setTextColor(ContextCompat.getColor(context, R.color.text_dark));
            }
        }

        // Label type "3" shows the popular tag and hides the bonus text. Type "2" shows the
        // newcomer-discount tag and leaves the bonus text unchanged. Any other type hides both.
        // The first-charge check below sets the bonus text's visibility again in every case, so
        // only the tag image result here lasts.
        if (Objects.equals(bean.getLabel_type(), "3")) {
            holder1.tagImage.setVisibility(View.VISIBLE);
            holder1.tagImage.setImageResource(R.drawable.wallet_popular);
            holder1.freeDiamondText.setVisibility(View.GONE);
        } else if ("2".equals(bean.getLabel_type())) {
            holder1.tagImage.setVisibility(View.VISIBLE);
            holder1.tagImage.setImageResource(R.drawable.wallet_new_comer_discount);
        } else {
            holder1.tagImage.setVisibility(View.GONE);
            holder1.freeDiamondText.setVisibility(View.GONE);
        }

        // firstChargeBonus stays 0 when first_charge is empty or not an integer, and 0 hides the bonus
        // text.
        int firstChargeBonus = 0;
        if (!TextUtils.isEmpty(bean.getFirst_charge())){
            try {
                firstChargeBonus = Integer.parseInt(bean.getFirst_charge());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The bonus shows only when first_type is "1" and first_charge parses to a positive
        // integer. For example, first_type "1" with first_charge "50" shows it, while "0", "abc"
        // or an empty value hide it. first_type must not be null here, because equals is called on
        // it.
        if (bean.getFirst_type().equals("1")&&firstChargeBonus>0) {
            holder1.freeDiamondText.setVisibility(View.VISIBLE);
            // Formats the raw first_charge string, not the parsed number.
            holder1.freeDiamondText.setText(String.format(Locale.getDefault(), "送%s钻", bean.getFirst_charge()));
        }else {
            holder1.freeDiamondText.setVisibility(View.GONE);
        }

        holder.itemView.setTag(position);
        // A new listener on each bind keeps this bind's position. The adapter's listener is looked
        // up at tap time, so it may be set after binding.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent ,int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.piece_item, parent, false);

        return new PieceAdapter.PieceViewHolder(view);
    }

    public interface OnPieceClickListener {

        void onItemClick(View view , int position);
    }
}
