/*
 * Adapter for a list of tag strings. Each tag is shown in a TextView inflated from biao_item, and
 * its background cycles by position. The context passed to the constructor is not stored.
 */
package app.social.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.momovvlove.mm.R;

import java.util.List;

public class TagAdapter  extends RecyclerView.Adapter {

    public List<String> tags;

    public TagAdapter(List<String> tags , Context context) {
        this.tags = tags;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }



    public class TagViewHolder extends RecyclerView.ViewHolder {

        public TextView tagText;

        public TagViewHolder(View itemView) {
            super(itemView);

            tagText = (TextView) itemView.findViewById(R.id.mIntro_biao);


        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder , int position) {

        TagViewHolder holder1 = (TagViewHolder) holder;
        String tag = tags.get(position);
        // Picks the background by position. Multiples of 3 get biao_three, other even positions
        // get biao_two, and every position left over gets buzaixian because any int % 1 is 0.
        // Positions 0 to 6 give three, buzaixian, two, three, two, buzaixian, three. Text is set
        // in every branch, since the last branch always matches.
        if(position % 3 == 0){
            holder1.tagText.setText(tag);
            holder1.tagText.setBackgroundResource(R.drawable.biao_three);
        }else if(position % 2 == 0){
            holder1.tagText.setText(tag);
            holder1.tagText.setBackgroundResource(R.drawable.biao_two);
        }else if(position % 1 == 0){
            holder1.tagText.setText(tag);
            holder1.tagText.setBackgroundResource(R.drawable.buzaixian);
        }

        holder.itemView.setTag(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent ,int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.biao_item, parent, false);

        return new TagViewHolder(view);
    }


}
