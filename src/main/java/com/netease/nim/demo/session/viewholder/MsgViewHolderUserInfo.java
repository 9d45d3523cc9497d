/*
 * Renders a chat message whose attachment is a UserInfoAttachment as a profile card with
 * authentication badges, city, age, job, height, up to five photos and topic labels.
 * inflateContentView looks up the views once per holder, then bindContentView fills them from the
 * attachment's YxUserInfo on every bind. Because holders are recycled, most fields set both their
 * shown and hidden state on each bind. Tapping the card opens UserProfileActivity for that user.
 */
package com.netease.nim.demo.session.viewholder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.netease.nim.demo.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.extension.UserInfoAttachment;
import com.zentanex.social.bean.Label;
import com.zentanex.social.bean.YxUserInfo;
import com.zentanex.social.components.user.profile.UserProfileActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import common.DisplayUtils;

public class MsgViewHolderUserInfo extends MsgViewHolderBase {

    private Space spaceRealPerson;
    private Space spaceRealName;
    private Space spaceLocation;
    private Space spaceAge;
    private Space spaceJob;
    private Space spaceHeight;
    private RecyclerView rvPhotos;
    private LinearLayout llAuth;
    private LinearLayout llPhotos;
    private LinearLayout llTopics;
    private TextView tvRealPersonAuth;
    private TextView tvRealNameAuth;
    private TextView tvWechatAuth;
    private TextView tvLabel;
    private TextView tvLocation;
    private TextView tvAge;
    private TextView tvJob;
    private TextView tvHeight;
    private View containerView;
    private FlexboxLayout fbTopics;

    public MsgViewHolderUserInfo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void bindContentView() {
        // A message with any other attachment type would throw ClassCastException at this cast.
        UserInfoAttachment attachment = (UserInfoAttachment)message.getAttachment();
        YxUserInfo userInfo = attachment.getContent();
        // The flags are strings, and only exactly "1" counts as set; Objects.equals treats a null
        // flag as not set.
        boolean realPerson = Objects.equals(userInfo.getPerson_authentication(), "1");
        // Each badge has a Space toggled with it, so a hidden badge leaves no gap behind.
        if(realPerson) {
            tvRealPersonAuth.setVisibility(View.VISIBLE);
            spaceRealPerson.setVisibility(View.VISIBLE);
        } else {
            tvRealPersonAuth.setVisibility(View.GONE);
            spaceRealPerson.setVisibility(View.GONE);
        }
        boolean realName = Objects.equals(userInfo.getName_authentication(), "1");
        if(realName) {
            tvRealNameAuth.setVisibility(View.VISIBLE);
            spaceRealName.setVisibility(View.VISIBLE);
        } else {
            tvRealNameAuth.setVisibility(View.GONE);
            spaceRealName.setVisibility(View.GONE);
        }
        boolean wechatAuth = Objects.equals(userInfo.getWechat_auth(), "1");
        // The WeChat badge has no spacer of its own to toggle.
        tvWechatAuth.setVisibility(wechatAuth ? View.VISIBLE : View.GONE);
        // The whole auth row hides only when none of the three badges shows; for example, flags
        // "0", null and "0" hide it.
        if(!realPerson && !realName && !wechatAuth) {
            llAuth.setVisibility(View.GONE);
        } else {
            llAuth.setVisibility(View.VISIBLE);
        }
        // An empty or null city hides both the location text and its spacer.
        if(TextUtils.isEmpty(userInfo.getCity())) {
            tvLocation.setVisibility(View.GONE);
            spaceLocation.setVisibility(View.GONE);
        } else {
            tvLocation.setText(userInfo.getCity());
            tvLocation.setVisibility(View.VISIBLE);
            spaceLocation.setVisibility(View.VISIBLE);
        }
        // An age of 0 is treated as unknown and hides the age and its spacer; an age of 25 shows
        // "25岁".
        if(userInfo.getAge() == 0) {
            tvAge.setVisibility(View.GONE);
            spaceAge.setVisibility(View.GONE);
        } else {
            tvAge.setText(userInfo.getAge() + "岁");
            tvAge.setVisibility(View.VISIBLE);
            spaceAge.setVisibility(View.VISIBLE);
        }
        // The job view stays visible at all times and falls back to the fixed text 保密
        // (confidential) when the occupation is empty.
        if(TextUtils.isEmpty(userInfo.getOccupation())) {
            tvJob.setText("保密");
        } else {
            tvJob.setText(userInfo.getOccupation());
        }
        // An empty height hides the view, and "170" shows "170cm"; no spacer is toggled for
        // height.
        if(TextUtils.isEmpty(userInfo.getHeight())) {
            tvHeight.setVisibility(View.GONE);
        } else {
            tvHeight.setText(userInfo.getHeight() + "cm");
            tvHeight.setVisibility(View.VISIBLE);
        }
        List<String> photoImages = userInfo.getPhotoimages();
        // A null or empty list hides the photo row. Otherwise blank URLs are dropped, and the row
        // still hides if none remain; for example, ["", "a.jpg"] keeps one URL.
        if(photoImages == null || photoImages.size() <= 0) {
            llPhotos.setVisibility(View.GONE);
        } else {
            List<String> urls = new ArrayList<>();
            for(String url : photoImages) {
                if(TextUtils.isEmpty(url)) continue;
                urls.add(url);
            }
            if(urls.isEmpty()) {
                llPhotos.setVisibility(View.GONE);
            } else {
                // A new adapter is set on every bind, so recycled holders show only this message's
                // photos, at most five of them.
                rvPhotos.setAdapter(new PhotoRecyclerViewAdapter(getMsgAdapter().getContainer().activity, urls));
                llPhotos.setVisibility(View.VISIBLE);
            }
        }
        // Type "2" picks the prompt with 她 (her); any other value, null included, picks the one
        // with 他 (him).
        if(Objects.equals(userInfo.getType(), "2")) {
            tvLabel.setText("可以跟她聊聊：");
        } else {
            tvLabel.setText("可以跟他聊聊：");
        }
        List<Label> labels = userInfo.getLabel();
        if(labels != null && labels.size() > 0) {
            llTopics.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(fbTopics.getContext());
            // One LayoutParams instance is passed for every chip, giving each an 8dp end margin
            // and a 6dp bottom margin.
            ViewGroup.MarginLayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMarginEnd(DisplayUtils.dp(8));
            lp.bottomMargin = DisplayUtils.dp(6);
            // Clearing first is needed because the holder is reused; without it, chips from
            // earlier messages would pile up.
            fbTopics.removeAllViews();
            for(Label label : labels) {
                // The chip is inflated without a parent, so its layout params come from lp when it
                // is added.
                View view = inflater.inflate(R.layout.item_label, null, false);
                TextView chipText = view.findViewById(R.id.tv_label);
                chipText.setText(label.getName());
                fbTopics.addView(view, lp);
            }
        } else {
            llTopics.setVisibility(View.GONE);
        }
        // The listener captures this bind's userInfo, so a rebind replaces it with the new user's
        // id.
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileActivity.Launcher.start(getMsgAdapter().getContainer().activity, String.valueOf(userInfo.getUser_id()));
            }
        });
        // While layout is suppressed, the photo list ignores further layout and scroll calls,
        // touch scrolling included.
        rvPhotos.suppressLayout(true);
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_user_info;
    }

    @Override
    public void inflateContentView() {
        // These lookups run once per holder, before any bind, and bindContentView depends on each
        // of the used fields being found here.
        containerView = view.findViewById(R.id.ll_container);
        tvRealPersonAuth = view.findViewById(R.id.tv_real_person);
        tvRealNameAuth = view.findViewById(R.id.tv_real_name);
        tvWechatAuth = view.findViewById(R.id.tv_wechat);
        spaceRealPerson = view.findViewById(R.id.s_real_person);
        spaceRealName = view.findViewById(R.id.s_real_name);
        tvLocation = view.findViewById(R.id.tv_location);
        tvAge = view.findViewById(R.id.tv_age);
        tvJob = view.findViewById(R.id.tv_job);
        tvHeight = view.findViewById(R.id.tv_height);
        spaceLocation = view.findViewById(R.id.s_location);
        spaceAge = view.findViewById(R.id.s_age);
        spaceJob = view.findViewById(R.id.s_job);
        rvPhotos = view.findViewById(R.id.rv_photos);
        tvLabel = view.findViewById(R.id.tv_label);
        llAuth = view.findViewById(R.id.ll_auth);
        llPhotos = view.findViewById(R.id.ll_photos);
        llTopics = view.findViewById(R.id.ll_topics);
        fbTopics = view.findViewById(R.id.fb_topics);
    }


    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }

    @Override
    public boolean shouldDisplayReceipt() {
        return false;
    }

}
