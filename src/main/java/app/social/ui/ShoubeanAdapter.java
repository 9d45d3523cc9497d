/*
 * Binds each income record of the given list into an item_liushui row, showing its title, time and
 * coin amount as text. The adapter keeps the caller's list object itself, so the caller adds
 * records to that same list and then notifies the adapter.
 */
package app.social.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.momovvlove.mm.R;
import com.zentanex.social.bean.Shoubean;

import java.util.ArrayList;

/** The income flow's rows: what the income was for, when, and the coins it brought. */
public class ShoubeanAdapter extends RecyclerView.Adapter<ShoubeanAdapter.Holder> {
    /**
     * Assigned, not copied: appending to the caller's list and notifying shows the new rows.
     */
    public final ArrayList<Shoubean.DataBean.ListBean> list;
    public final Context context;

    public ShoubeanAdapter(ArrayList<Shoubean.DataBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_liushui, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Shoubean.DataBean.ListBean item = list.get(position);
        holder.title.setText(item.getTitle());
        holder.time.setText(item.getTime());
        // The amount is shown exactly as the record gives it, with no sign or unit added.
        holder.money.setText(item.getMoney());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView time;
        public final TextView money;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.liushui_title);
            time = view.findViewById(R.id.liushui_time);
            money = view.findViewById(R.id.liushui_money);
        }
    }
}
