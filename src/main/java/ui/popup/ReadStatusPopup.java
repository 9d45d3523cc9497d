package ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.momovvlove.mm.R;

import java.util.List;

/**
 * The recharge popup: the diamond packages to choose from (the first is chosen at the start) and a
 * pay button that asks for the pay method (ReadStatusClickListener). price, goodsId and subject
 * describe the chosen package for the order.
 */
public class ReadStatusPopup extends PopupWindow {

    /** One package: its goods id, price in yuan and the name the order carries. */
    public static class Goods {
        public final String goodsId;
        public final String price;
        public final String subject;

        public Goods(String goodsId, String price, String subject) {
            this.goodsId = goodsId;
            this.price = price;
            this.subject = subject;
        }
    }

    public Context context;
    public String price;
    public String goodsId;
    public String subject;
    public final List<Goods> goods;
    private final LinearLayout goodsList;

    public ReadStatusPopup(Context context, List<Goods> goods) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_read_status, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        this.goods = goods;
        View root = getContentView();
        goodsList = root.findViewById(R.id.read_status_goods);
        for (int i = 0; i < goods.size(); i++) {
            final int position = i;
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.item_read_status_goods, goodsList, false);
            row.setText(goods.get(i).subject + "  ¥" + goods.get(i).price);
            row.setOnClickListener(v -> select(position));
            goodsList.addView(row);
        }
        root.findViewById(R.id.read_status_pay).setOnClickListener(new ReadStatusClickListener(this));
        if (!goods.isEmpty()) {
            select(0);
        }
    }

    /** Chooses the package at position for the order. */
    public void select(int position) {
        Goods chosen = goods.get(position);
        price = chosen.price;
        goodsId = chosen.goodsId;
        subject = chosen.subject;
        for (int i = 0; i < goodsList.getChildCount(); i++) {
            goodsList.getChildAt(i).setSelected(i == position);
        }
    }
}
