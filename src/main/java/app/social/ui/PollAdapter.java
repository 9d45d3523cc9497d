/*
 * Looping list of Paobean.DataBean rows, each showing a nickname and a value in item_pao_vip. It
 * reports Integer.MAX_VALUE rows for a non-empty list and wraps each position with a modulo, so
 * the entries repeat without end. The items list is final, but its contents can still change, and
 * callers must notify the adapter when they do.
 */
package app.social.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.momovvlove.mm.R;
import com.netease.nim.avchatkit.common.recyclerview.holder.BaseViewHolder;
import com.zentanex.social.bean.Paobean;

import java.util.ArrayList;

public class PollAdapter  extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<Paobean.DataBean> items;

    public PollAdapter(Context context, ArrayList<Paobean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_pao_vip, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        // Wraps positions so the items repeat. With 4 items, position 9 shows item 1. An empty
        // list has no rows, so this modulo never divides by zero.
        Paobean.DataBean item = items.get(position % items.size());
        // Adding "" turns each value into a String, so a null nickname or value shows as the text
        // "null".
        baseHolder.setText(R.id.mPao_name, "" + item.getNickname());
        baseHolder.setText(R.id.mPao_date, "" + item.getValue());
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
