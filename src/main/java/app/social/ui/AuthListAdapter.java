/*
 * Backs a RecyclerView of verification rows held in the public items list, which callers fill and
 * then notify. Each bind writes the row's name and a status label, then picks a click action by
 * the row's type string, leaving none for passed or under-review rows. Real-person and
 * high-quality rows hand the tap to shared click classes, while real-name, WeChat and settle-in
 * rows start their activities straight from the adapter's context. canOpenAuth reads the same
 * items to tell whether the real-person row has passed.
 */
package app.social.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import click.ClickDispatcher;

import click.ScreenClickListener;
import com.momovvlove.mm.R;
import com.zentanex.social.activity.IdAuthActivity;
import com.zentanex.social.activity.auth.AuthRealNameActivity;
import com.zentanex.social.activity.auth.AuthWechatActivity;
import com.zentanex.social.bean.AuthBean;

import java.util.ArrayList;

/**
 * The verification centre's list: one row per verification with its state. A tap opens that
 * verification's screen; high-quality verification opens only after real-person verification
 * has passed (canOpenAuth).
 */
public class AuthListAdapter extends RecyclerView.Adapter<AuthListAdapter.ItemViewHolder> {

    public final Context context;
    /**
     * There is no setter, so callers change this list directly and must notify the adapter
     * themselves.
     */
    public final ArrayList<AuthBean.DataBean> items = new ArrayList<>();

    public AuthListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Whether real-person verification has passed, which high-quality verification needs. */
    public boolean canOpenAuth() {
        // Stops at the first real-person row in list order, so a later duplicate is ignored; an
        // empty list or one without that type returns false.
        for (AuthBean.DataBean item : items) {
            if (AuthBean.TYPE_REAL_PERSON.equals(item.getType())) {
                return item.getAuth_status() == AuthBean.STATUS_PASSED;
            }
        }
        return false;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_auth, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        AuthBean.DataBean item = items.get(position);
        holder.name.setText(item.getName());
        holder.state.setText(stateText(item.getAuth_status()));
        View.OnClickListener open = null;
        // Passed and under-review items do not open again.
        if (item.getAuth_status() != AuthBean.STATUS_PASSED && item.getAuth_status() != AuthBean.STATUS_REVIEWING) {
            if (AuthBean.TYPE_REAL_PERSON.equals(item.getType())) {
                open = new ClickDispatcher(this, 7);
            } else if (AuthBean.TYPE_HIGH_QUALITY.equals(item.getType())) {
                // A refused one opens again, with the reviewer's note as its tips.
                open = item.getAuth_status() == AuthBean.STATUS_REFUSED ? new IntentClickListener(this, item, 0) : new ScreenClickListener(this, 8);
            } else if (AuthBean.TYPE_REAL_NAME.equals(item.getType())) {
                open = v -> context.startActivity(new Intent(context, AuthRealNameActivity.class));
            } else if (AuthBean.TYPE_WECHAT.equals(item.getType())) {
                // The remarks travel as tips whatever the WeChat row's state, so a refused row
                // shows the reviewer's note.
                open = v -> context.startActivity(new Intent(context, AuthWechatActivity.class).putExtra("tips", item.getAuth_remarks()));
            } else if (AuthBean.TYPE_SETTLE_IN.equals(item.getType())) {
                open = v -> context.startActivity(new Intent(context, IdAuthActivity.class));
            }
        }
        // A type matching none of the branches also gets null here, so its row does nothing when
        // tapped.
        holder.itemView.setOnClickListener(open);
    }

    /**
     * Codes other than 1 to 3, such as 0 or an unknown value, fall through to the prompt to
     * verify.
     */
    private static String stateText(int status) {
        switch (status) {
            case 1:
                return "审核中";
            case 2:
                return "已认证";
            case 3:
                return "未通过";
            default:
                return "去认证";
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView state;

        public ItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.auth_name);
            state = itemView.findViewById(R.id.auth_state);
        }
    }
}
