package ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.social.ui.PieceAdapter;

import com.momovvlove.mm.R;
import com.zentanex.social.bean.Piecebean;

import java.util.ArrayList;

/**
 * The recharge popup: the diamond tiers to choose from (PieceAdapter; the first is chosen at the
 * start) and a pay button that asks for the pay method (RechargePayClickListener). price, goodsId
 * and subject describe the chosen tier for the order.
 */
public class RechargePopup extends PopupWindow {
    public Context context;
    public String price;
    public String goodsId;
    public String subject;
    public final ArrayList<Piecebean.DataBean.ListBean> goods;
    private final PieceAdapter adapter;

    public RechargePopup(Context context, ArrayList<Piecebean.DataBean.ListBean> goods) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_read_status, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        this.goods = goods;
        View root = getContentView();
        adapter = new PieceAdapter(goods, context);
        adapter.listener = new ItemClickRelay(this);
        RecyclerView list = root.findViewById(R.id.read_status_goods);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.setAdapter(adapter);
        root.findViewById(R.id.read_status_pay).setOnClickListener(new RechargePayClickListener(this));
        if (!goods.isEmpty()) {
            select(0);
        }
    }

    /** Chooses the tier at position for the order. */
    public void select(int position) {
        Piecebean.DataBean.ListBean chosen = goods.get(position);
        price = chosen.getPrice();
        goodsId = chosen.getGoodsid();
        subject = chosen.getValuewriting();
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
