/*
 * Shows a list of users, each row with avatar, nickname, VIP badge, level icon, online marker and
 * a greeting button. onBindViewHolder sets each widget's state from string fields of the user
 * bean. It then attaches three listeners per row: SayHelloClickListener on the button,
 * ChatClickListener on the whole row and ProfileClickListener on the avatar. The adapter also
 * serves as the Zhaoview for the ZhaoPresenter it creates. The caller owns the users list and has
 * to notify the adapter after changing it.
 */
package app.social.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.momovvlove.mm.R;
import com.zentanex.social.bean.Yonghubean;
import com.zentanex.social.bean.Zhaobean;
import com.zentanex.social.view.Zhaoview;

import app.call.presenter.ZhaoContract;
import app.call.presenter.ZhaoPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener, Zhaoview {

    public ArrayList<Yonghubean.DataBean> users;
    public Context context;
    /**
     * Set in onCreateViewHolder. SayHelloClickListener casts it to ZhaoPresenter, so it must stay
     * that type.
     */
    public ZhaoContract presenter;
    public EditText inputText;

    public UserAdapter(ArrayList<Yonghubean.DataBean> arrayList, Context context, EditText editText) {
        this.users = arrayList;
        this.context = context;
        this.inputText = editText;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.users.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;

        Yonghubean.DataBean currentUser = users.get(position);

        com.bumptech.glide.Glide.with(context).load(currentUser.getAvatar()).into(userViewHolder.avatar);
        userViewHolder.nameText.setText(currentUser.getNickname() + "");

        // The badge shows when the vip string contains "2" or "3" anywhere, so "2" and "3" show it
        // and "1" hides it.
        if (currentUser.getVip().contains("2") || currentUser.getVip().contains("3")) {
            userViewHolder.vipIcon.setVisibility(View.VISIBLE);
        } else {
            userViewHolder.vipIcon.setVisibility(View.GONE);
        }

        // Matching is by substring, so the order of the branches matters. "lv10" and "lv11" also
        // contain "lv1", and the length check of 3 keeps them out of the first branch. Traced
        // through: "lv10" fails the first test, matches none of lv2 to lv9, and reaches the lv10
        // branch; "lv11" does not contain "lv10" and reaches the last branch. A level that matches
        // no branch keeps the icon from the holder's previous bind.
        if (currentUser.getLevel().contains("lv1") && currentUser.getLevel().length() == 3) {
            userViewHolder.levelIcon.setImageResource(R.mipmap.laver_one);
        } else if (currentUser.getLevel().contains("lv2")) {
            userViewHolder.levelIcon.setImageResource(R.mipmap.laver_two);
        } else if (currentUser.getLevel().contains("lv3")) {
            userViewHolder.levelIcon.setImageResource(R.mipmap.laver_three);
        } else if (currentUser.getLevel().contains("lv4")) {
            userViewHolder.levelIcon.setImageResource(R.mipmap.laver_gour);
        } else if (currentUser.getLevel().contains("lv5")) {
            userViewHolder.levelIcon.setImageResource(R.mipmap.laver_five);
        } else if (currentUser.getLevel().contains("lv6")) {
            userViewHolder.levelIcon.setImageResource(R.mipmap.laver_six);
        } else if (currentUser.getLevel().contains("lv7")) {
            userViewHolder.levelIcon.setImageResource(R.mipmap.laver_seven);
        } else if (currentUser.getLevel().contains("lv8")) {
            userViewHolder.levelIcon.setImageResource(R.mipmap.laver_eight);
        } else if (currentUser.getLevel().contains("lv9")) {
            userViewHolder.levelIcon.setImageResource(R.mipmap.laver_nine);
        } else if (currentUser.getLevel().contains("lv10")) {
            userViewHolder.levelIcon.setImageResource(R.mipmap.laver_ten);
        } else if (currentUser.getLevel().contains("lv11")) {
            userViewHolder.levelIcon.setImageResource(R.mipmap.laver_tenone);
        }

        // The online marker shows when the online string contains "1"; otherwise it is GONE and
        // takes no space in the layout.
        if (currentUser.getOnline().contains("1")) {
            userViewHolder.onlineText.setVisibility(View.VISIBLE);
        } else {
            userViewHolder.onlineText.setVisibility(View.GONE);
        }

        // A sayhello value of 0 gets the first label and background and enables the button. Any
        // other value gets the second label and background and leaves the enabled state as it was.
        if (currentUser.getSayhello() == 0) {
            userViewHolder.sayHelloButton.setText("打招呼");
            userViewHolder.sayHelloButton.setBackgroundResource(R.drawable.chongzhi);
            userViewHolder.sayHelloButton.setEnabled(true);
        } else {
            userViewHolder.sayHelloButton.setText("已撩");
            userViewHolder.sayHelloButton.setBackgroundResource(R.drawable.hui);
        }

        userViewHolder.itemView.setTag(Integer.valueOf(position));

        // The listeners are rebuilt on each bind, so they capture this row's position and bean
        // rather than those of a recycled row.
        userViewHolder.sayHelloButton.setOnClickListener(new SayHelloClickListener(this, userViewHolder, position));

        // This replaces the adapter itself, which onCreateViewHolder set as the row's click
        // listener, so taps on a bound row open the chat.
        userViewHolder.itemView.setOnClickListener(new ChatClickListener(this, currentUser));

        userViewHolder.avatar.setOnClickListener(new ProfileClickListener(this, currentUser));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.yonghu_item, viewGroup, false);
        // A new presenter is made for each holder, so the field ends up holding the one made for
        // the most recently created holder.
        this.presenter = new ZhaoPresenter(this);

        UserViewHolder holder = new UserViewHolder(itemView);
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void shoData(Zhaobean zhaobean) {
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public ImageView levelIcon;
        public TextView nameText;
        public TextView onlineText;
        public TextView sayHelloButton;
        public ImageView vipIcon;

        public UserViewHolder(View view) {
            super(view);
            this.avatar = (CircleImageView) view.findViewById(R.id.mYonghu_image);
            this.nameText = (TextView) view.findViewById(R.id.mYonghu_name);
            this.onlineText = (TextView) view.findViewById(R.id.mYonghu_zaixian);
            this.sayHelloButton = (TextView) view.findViewById(R.id.mYonghu_hujiao);
            this.levelIcon = (ImageView) view.findViewById(R.id.mYonghu_lavel);
            this.vipIcon = (ImageView) view.findViewById(R.id.mYonghu_svip);
        }
    }
}
