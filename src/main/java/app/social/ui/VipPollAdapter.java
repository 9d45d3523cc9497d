/*
 * Looping list of Paobeanvip.DataBean rows, each showing a nickname and a value in item_auto_poll.
 * It reports Integer.MAX_VALUE rows for a non-empty list and wraps each position with a modulo, so
 * the entries repeat without end.
 */
package app.social.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.momovvlove.mm.R;
import com.netease.nim.avchatkit.common.recyclerview.holder.BaseViewHolder;
import com.zentanex.social.bean.Paobeanvip;

import java.util.List;

public class VipPollAdapter  extends RecyclerView.Adapter {
    public final Context context;
    public final List<Paobeanvip.DataBean> items;

    public VipPollAdapter(Context context, List<Paobeanvip.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_auto_poll, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        // Wraps the index so the items repeat. With 5 items, position 12 shows item 2. An empty
        // list has no rows, so this modulo never divides by zero.
        Paobeanvip.DataBean item = items.get(position % items.size());
        baseHolder.setText(R.id.mPao_name_vip, "" + item.getNickname());
        // The value gets a two-space prefix. Adding to a String means a null value shows as
        // "null".
        baseHolder.setText(R.id.mPao_date_vip, "  " + item.getValue());
    }

    /**
     * Integer.MAX_VALUE rows mean scrolling practically never reaches the end. Which entry each
     * row shows comes from the modulo in onBindViewHolder.
     */
    @Override
    public int getItemCount() {
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
