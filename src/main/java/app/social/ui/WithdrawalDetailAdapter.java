/*
 * Binds each withdrawal record into an item_withdrawal_detail row, turning its numeric status into
 * a label and its amount into a negative figure. Rows come from the public items list, which
 * callers fill and then notify the adapter about.
 */
package app.social.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.momovvlove.mm.R;
import com.zentanex.social.bean.InviteDetailBean;

import java.util.ArrayList;

/** The withdrawal records: amount, time and state, one row each. */
public class WithdrawalDetailAdapter extends RecyclerView.Adapter<WithdrawalDetailAdapter.DetailViewHolder> {

    public final Context context;
    /**
     * Starts empty; the adapter never fills or notifies itself.
     */
    public final ArrayList<InviteDetailBean.DetailBean> items = new ArrayList<>();

    public WithdrawalDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailViewHolder(LayoutInflater.from(context).inflate(R.layout.item_withdrawal_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        InviteDetailBean.DetailBean item = items.get(position);
        holder.title.setText(statusText(item.getStatus()));
        // The minus marks money leaving the account, so an amount of 50 shows as -50.
        holder.money.setText("-" + item.getMoney());
        holder.time.setText(item.getCreate_time());
    }

    /**
     * Only 2 and 3 have their own labels; 0, 1 or any unknown status shows as under review.
     */
    private static String statusText(int status) {
        switch (status) {
            case 2:
                return "提现成功";
            case 3:
                return "提现失败";
            default:
                return "审核中";
        }
    }

    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView money;
        public final TextView time;

        public DetailViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.detail_title);
            money = itemView.findViewById(R.id.detail_money);
            time = itemView.findViewById(R.id.detail_time);
        }
    }
}
