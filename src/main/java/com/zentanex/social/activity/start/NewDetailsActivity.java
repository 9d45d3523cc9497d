/*
 * Shows another user's profile page, fills it from a profile load, and offers follow, chat, gift
 * and video-call actions. The activity is the view for several presenters: each one is built with
 * this and reports back through the showData-style callbacks, with a result bean or an error bean.
 * Fields such as mhostid, accid, is_follow, data, selectedGiftIndex and dialog carry state between
 * those callbacks and onClick, and most actions read values that only the profile callback sets. A
 * gift goes through these steps: the gift list loads, a popup opens, the gift is sent, then a
 * custom IM message is sent and an animation plays.
 */
package com.zentanex.social.activity.start;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.social.ui.GiftAdapter;
import app.social.ui.TabFragmentAdapter;
import app.social.ui.TagAdapter;

import attention.AttentionPresenter;
import attention.AttentionPresenterImpl;

import call.CallPresenter;
import call.CallPresenterImpl;

import common.AppContextHolder;
import common.BannerImageLoader;
import common.BusEvent;
import common.DialogUtils;
import logging.AppLog;

import androidx.core.content.ContextCompat;

import app.network.AccountManager;
import app.network.RetrofitClient;

import details.DetailsPresenter;
import details.DetailsPresenterImpl;

import org.greenrobot.eventbus.EventBus;

import fragment.ImageFragment;
import fragment.IntroFragment;
import fragment.VideoFragment;

import gift.GiftPresenter;
import gift.GiftPresenterImpl;

import listener.AppBarOffsetListener;
import listener.FreeCallCallback;
import listener.GiftItemListener;
import listener.GiftOtherClickListener;
import listener.GiftSendClickListener;
import listener.RechargeClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import mine.MyPresenter;
import mine.MyPresenterImpl;

import net.FreeCallTimeObserver;

import io.reactivex.schedulers.Schedulers;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import com.gyf.immersionbar.ImmersionBar;

import app.util.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fentenex.iris.common.components.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import click.ScreenClickListener;
import com.momovvlove.mm.R;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.bean.GiftsAttachmentBean;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.dialog.AlertDialog;
import com.netease.nim.uikit.extension.GiftsAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.zentanex.social.bean.Attenbean;
import com.zentanex.social.bean.Detailsbean;
import com.zentanex.social.bean.Giftbean;
import com.zentanex.social.bean.Mybean;
import com.zentanex.social.bean.SendGiftbean;
import com.zentanex.social.bean.Telebeanfalse;
import com.zentanex.social.bean.Telebeanstart;
import com.zentanex.social.bean.Telebeantrue;
import com.zentanex.social.bean.Telebeanup;
import com.zentanex.social.bean.Yzmfbean;
import com.zentanex.social.utils.ModifyTabLayout;
import com.zentanex.social.view.Attenview;
import com.zentanex.social.view.Detailsview;
import com.zentanex.social.view.Giftview;
import com.zentanex.social.view.Myview;
import com.zentanex.social.view.Telephoneview;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Implementing Detailsview, Attenview, Giftview, Telephoneview and Myview lets one activity
 * receive the results of all five presenters it creates in onCreate.
 */
public class NewDetailsActivity extends BaseActivity implements View.OnClickListener,Detailsview, Attenview, Giftview, Telephoneview, Myview, AVChatData {

    public ImageView back;
    public Banner banner;
    public TextView name;
    public ModifyTabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView userIcon;
    public TextView userSign;
    public LinearLayout mNiuLayout;
    public RecyclerView mRecylerTag;
    public TextView mReport;
    public LinearLayout mAttentionLayout;
    public ImageView mAttentionIcon;
    public TextView mAttentionText;
    public AppBarLayout mAppbar;
    public TextView mTittle;
    public TextView mId;
    public TextView mPrice;
    public RelativeLayout mTitleLayout;
    public TextView mLever;
    public CollapsingToolbarLayout mCollapsingToolbar;
    //是否关注：1 已关注，2 未关注
    public int is_follow;
    public int mode = 0;
    //网易云信accid
    public String accid;
    /**
     * Gift list from the last gift load; showData refills this same list in place and showDatasend
     * reads the entry at selectedGiftIndex, so the field itself is never reassigned here.
     */
    public ArrayList<GiftsAttachmentBean> data = new ArrayList<>();

    /**
     * Holds whichever loading dialog is open: the one from onCreate, closed by showDataDetails, or
     * the one from the gift button, closed by showData.
     */
    public Dialog dialog;
    /**
     * Created on the first balance failure and kept, so later failures reuse the same dialog.
     */
    public AlertDialog balanceDialog;
    public ArrayList<Fragment> mFragments;
    public ArrayList<String> tabTitles;
    public DetailsPresenter detailsPresenter;
    public AttentionPresenter attentionPresenter;
    public GiftPresenter giftPresenter;
    public TextView mGift_chong, mGift_zeng, mGift_wai;
    public EditText mGift_umber;
    //礼物选择器
    public PopupWindow popup = new PopupWindow();
    public GiftAdapter giftAdapter;
    public RecyclerView mRecyview;
    public View view;
    //当前选中的礼物下标
    public int selectedGiftIndex;
    public CallPresenter callPresenter;
    public String connectId;
    public MyPresenter sendGiftPresenter;
    /**
     * Profile owner's user id as text, set in showDataDetails; until then it is null, and the
     * self-checks in onClick compare the current id against it.
     */
    public String mhostid;
    public SVGAImageView mSVGAimage;
    public String videoUrl;
    public String nickname;
    public String vip;
    public ImageView svipView;
    public TagAdapter tagAdapter;
    public ImmersionBar immersionBar;

    /**
     * 屏幕适配
     */
    public int dpToPx(float f) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive input: at
        // density 1.5, 3dp gives 4.5 + 0.5 = 5.0, so 5; at density 3.0, 40dp gives 120.5, cast to
        // 120.
        return (int)(f * (this.getResources().getDisplayMetrics().density) + 0.5f);
    }
    @SuppressLint({"UseCompatLoadingForDrawables", "ResourceAsColor"})
    @Override
    public void onClick(View view) {
        // Dispatches on the view id; a registered view with no matching branch does nothing on
        // click.
        int id = view.getId();
        if (id == R.id.back) {
            //back键事件
            finish();
        }
        else if (id == R.id.tv_report) {
            NimUIKit.getNavigationProvider().toReport(this);
        }
        else if (id == R.id.attention_layout) {
            // The flag and the button look change at once, before the presenter replies; showatt
            // or showattf then only show the server message. Any other value, such as the default
            // 0 before the profile loads, leaves the click without effect.
            if (is_follow == 1) {
                //已关注：去取关接口
                is_follow = 2;
                String user_id = AccountManager.getInstance().getUserId();
                // The followed user's id is the detail id stored in onCreate, not mhostid from the
                // profile.
                String attention_user_id = AccountManager.getInstance().getDetailId();
                attentionPresenter.changeFollow(user_id, attention_user_id, "2");
                mAttentionIcon.setVisibility(View.VISIBLE);
                mAttentionText.setTextColor(getResources().getColor(R.color.text_white));
                mAttentionText.setText("关注");
            } else if (is_follow == 2) {
                //未关注：去关注接口
                is_follow = 1;
                String user_id = AccountManager.getInstance().getUserId();
                String attention_user_id = AccountManager.getInstance().getDetailId();
                attentionPresenter.changeFollow(user_id, attention_user_id, "1");
                mAttentionIcon.setVisibility(View.GONE);
                //白色（60）
                mAttentionText.setTextColor(getResources().getColor(R.color.white_alpha_60));
                mAttentionText.setText("已关注");
            }
        } else if (id == R.id.mDetails_gift) {
            // Any account type containing the digit "2" gets a toast and no gift list; contains
            // also matches longer type strings that hold that digit.
            if (AccountManager.getInstance().getUserType().contains("2")) {
                Toast.makeText(this, "主播不可以赠送哟～", Toast.LENGTH_SHORT).show();
            } else {
                // Before the profile arrives mhostid is null, so equals returns false and the gift
                // list is requested.
                if (AccountManager.getInstance().getUserId().equals(mhostid)) {
                    Toast.makeText(this, "不可以给自己发送礼物", Toast.LENGTH_SHORT).show();
                } else {
                    // The loading dialog stays open until showData closes it after the list
                    // arrives.
                    dialog = DialogUtils.show(this, "");
                    String user = AccountManager.getInstance().getUserId();
                    giftPresenter.loadGifts(user);
                }
            }


        } else if (id == R.id.mDetails_chat || id == R.id.private_letter) {
            if (AccountManager.getInstance().getUserId().equals(mhostid)) {
                Toast.makeText(this, "不可以和自己聊天", Toast.LENGTH_SHORT).show();
            } else {
                // accid and vip both come from showDataDetails and are passed through unchanged.
                NimUIKit.startP2PSession(this, accid, vip);
            }
        } else if (id == R.id.mDetails_phone) {
            // The video URL is stored before the self-call check, so it is stored even when the
            // call is refused.
            AccountManager.getInstance().setVideoUrl(videoUrl);
            if (AccountManager.getInstance().getUserId().equals(mhostid)) {
                Toast.makeText(this, "不能和自己视频哟～", Toast.LENGTH_SHORT).show();
            } else {
                String user = AccountManager.getInstance().getUserId();
                // The reply lands in showDataStart on success or in showDataStartf on failure.
                callPresenter.startCall(user, mhostid);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_details);
        immersionBar = ImmersionBar.with(this);

        // Sets a white status bar through the immersion helper; init() applies the settings given
        // before it.
        immersionBar.statusBarColor(R.color.white);
        immersionBar.init();
        // Closed at the end of showDataDetails once the profile has filled the page.
        dialog = DialogUtils.show(this, "正在加载...");
        sendGiftPresenter = new MyPresenterImpl(this);
        callPresenter = new CallPresenterImpl(this);
        Intent intent = getIntent();
        //接收上个页面传递过来的Id值
        String detailId = intent.getStringExtra("DetailsActivity_detailId");
        detailsPresenter = new DetailsPresenterImpl(this);
        attentionPresenter = new AttentionPresenterImpl(this);
        giftPresenter = new GiftPresenterImpl(this);
        // Stored before the load so the follow branch of onClick can read the same id back later.
        AccountManager.getInstance().setDetailId(detailId);
        String user = AccountManager.getInstance().getUserId();
        detailsPresenter.loadDetails(user, detailId);
        back = (ImageView) findViewById(R.id.back);
        mReport = findViewById(R.id.tv_report);
        mReport.setOnClickListener(this);
        // Objects.equals accepts a null channel name; the report entry is visible only when the
        // name equals this one value.
        if (Objects.equals(NimUIKit.getModuleProxy().getChannelName(), "space-toutiao")) {
            mReport.setVisibility(View.VISIBLE);
        } else {
            mReport.setVisibility(View.GONE);
        }

        back.setOnClickListener(this);
        findViewById(R.id.private_letter).setOnClickListener(this);
        findViewById(R.id.hi_icon).setOnClickListener(this);
        svipView = findViewById(R.id.mDetails_svip);
        mSVGAimage = findViewById(R.id.mSVGAKninghtood);
        banner = findViewById(R.id.mDetails_banner);
        //banner图下的标题
        name = findViewById(R.id.mDetails_name);
        tabLayout = findViewById(R.id.mDetails_tablayout);
        viewPager = findViewById(R.id.mDetails_viewpager);
        mAttentionLayout = findViewById(R.id.attention_layout);
        mTitleLayout = findViewById(R.id.title_layout);
        mAttentionLayout.setOnClickListener(this);
        findViewById(R.id.mDetails_chat).setOnClickListener(this);
        findViewById(R.id.mDetails_gift).setOnClickListener(this);
        findViewById(R.id.mDetails_phone).setOnClickListener(this);
        mLever = findViewById(R.id.mDetails_lever);
        mLever.setOnClickListener(this);
        mPrice = findViewById(R.id.mDetails_price);
       //标签的点击事件
        tabLayout.setOnClickListener(this);
        tabLayout.setViewHeight(dpToPx(40));
        //指示器的宽度
        tabLayout.setBottomLineWidth(dpToPx(18));
        //指示器高度
        tabLayout.setBottomLineHeight(dpToPx(4));
        //指示器背景
        tabLayout.setBottomLineHeightBgResId(R.drawable.detail_tab_bar_bg);
        //指示器与标签的间距
        tabLayout.setItemInnerPaddingLeft(dpToPx(6));
        tabLayout.setItemInnerPaddingRight(dpToPx(6));
        tabLayout.setmTextColorSelect(ContextCompat.getColor(AppContextHolder.context, R.color.color_14805E));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(AppContextHolder.context, R.color.color_666666));
        tabLayout.setTextSize(16);
        viewPager.setOnClickListener(this);
        mFragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        // The fragment order must match the titles in tabTitles by index: 0 介绍, 1 视频, 2 图片.
        mFragments.add(new IntroFragment());
        mFragments.add(new VideoFragment());
        mFragments.add(new ImageFragment());
        tabTitles.add("介绍");
        tabTitles.add("视频");
        tabTitles.add("图片");
        // The adapter pairs mFragments and tabTitles by position, so both lists must keep the same
        // length.
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), AppContextHolder.context, mFragments, tabTitles);
        viewPager.setAdapter(tabFragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        mNiuLayout = findViewById(R.id.mDetails_niu);
        userSign = findViewById(R.id.user_sign);
        userIcon = findViewById(R.id.user_icon);
        TextView privateLetter = findViewById(R.id.private_letter);
        TextView attention = findViewById(R.id.attention);
        mId = findViewById(R.id.user_id);
        mTittle = findViewById(R.id.title);
        mAttentionIcon = findViewById(R.id.attention_icon);
        mAttentionText = findViewById(R.id.attention_text);
        mRecylerTag = findViewById(R.id.mIntro_recy_biao);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Tags scroll sideways in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecylerTag.setLayoutManager(manager);
        mAppbar = findViewById(R.id.appbar);
        mCollapsingToolbar = findViewById(R.id.collapsing_toolbar);
        mAppbar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
    }

    // 用户信息内容填充
    @Override
    public void showDataDetails(Detailsbean mUserInfos,String level) {
        Detailsbean.DataBean data = mUserInfos.getData();
        // Only the first video entry is used; with no videos, videoUrl keeps its earlier value,
        // which is null on the first load.
        if (data.getVideoimages().size() > 0) {
            // Concatenating with "" turns a null url into the text "null" in the field, while
            // AccountManager gets the raw value.
            videoUrl = ""+data.getVideoimages().get(0).getUrl();
            AccountManager.getInstance().setVideoUrl(data.getVideoimages().get(0).getUrl());
        }
        is_follow = data.getIs_follow();
      mhostid = String.valueOf(data.getUser_id());
      //获取主播的id
        mId.setText("ID: " + mhostid);
        nickname = data.getNickname();
        accid = data.getYx_accid();
        UserInfoHelper.getUserName(accid);
        vip = data.getVip();
        // When the vip string contains "1" the svip badge is hidden; any other value shows it.
        if (data.getVip().contains("1")) {
            svipView.setVisibility(View.GONE);

        } else {
            svipView.setVisibility(View.VISIBLE);

        }

        // An empty or null bio falls back to a fixed placeholder line.
        if (!TextUtils.isEmpty(data.getBio())) {
            userSign.setText(data.getBio());
        } else {
            userSign.setText("这个人很懒，什么都没写~");
        }



        name.setText(data.getNickname());
        mLever.setText(data.getLevel());
/*
      设置 ImageView
*/
        ArrayList<String> mVdetailImg = new ArrayList<>();
        // The banner shows the background images in order with the avatar last: two backgrounds
        // give three pages, with the avatar on the third.
        for (int i = 0; i < data.getBackgroundimages().size(); i++) {
            mVdetailImg.add(data.getBackgroundimages().get(i));
        }
        mVdetailImg.add(data.getAvatar());

        banner.removeIndicator();
        banner.setAdapter(new BannerImageLoader());
        banner.setDatas(mVdetailImg);
        // Pages change every 2000 ms while auto loop is on.
        banner.setLoopTime(2000);
        banner.isAutoLoop(true);
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.start();
        //通话文案
        if (!TextUtils.isEmpty(data.getCallwriting())) {
            mPrice.setText(data.getCallwriting());
        } else {
            mPrice.setVisibility(View.INVISIBLE);
        }
        // Broadcasts the level through the event bus with code 10087 and an empty payload object.
        EventBus.getDefault().post(new BusEvent(10087, level, new Object()));

        //是否关注
        if (data.getIs_follow() == 1) {
            mAttentionIcon.setVisibility(View.GONE);
            mAttentionText.setText("已关注");
            mAttentionText.setTextColor(getResources().getColor(R.color.white_alpha_60));
        } else {
            mAttentionIcon.setVisibility(View.VISIBLE);
            mAttentionText.setText("关注");
            mAttentionText.setTextColor(getResources().getColor(R.color.text_white));
        }
        String userIcon1 = data.getAvatar();
        ImageView userIconImg = userIcon;
        int loadImgId1 = R.drawable.nim_avatar_default;
        // The default avatar drawable shows until Glide finishes loading the real avatar.
        RequestBuilder userrequestBuilder = (RequestBuilder) Glide.with(this)
                .asDrawable()
                .placeholder(loadImgId1);
        userrequestBuilder = userrequestBuilder.load(userIcon1);
        userrequestBuilder.into(userIconImg);
        DialogUtils.dismiss(dialog);
        mNiuLayout.setVisibility(View.VISIBLE);

        // 添加标签
        Object label = mUserInfos.getData().getLabel();
        ArrayList<String> label_ar = new ArrayList<>();
        // The label field is an Object; only an ArrayList is copied, and anything else, null
        // included, leaves the tag list empty.
        if(label instanceof java.util.ArrayList)
        {
            for (String tag : (ArrayList<String>) label)
            {
                label_ar.add(tag);
            }
        }
        tagAdapter = new TagAdapter(label_ar, this);
        mRecylerTag.setAdapter(tagAdapter);
        tagAdapter.notifyDataSetChanged();


        // 免费通话弹框未展示过时查询免费通话
        String userAvatar = data.getAvatar();
        // The preference defaults to false, so the free-call check runs until something stores
        // true under this key.
        boolean isFreeCallShowed = Boolean.valueOf(AccountManager.getInstance().preferences
                .getBoolean("free_call_dialog_showed", false));
        if (!isFreeCallShowed) {
            String userId = AccountManager.getInstance().getUserId();
            FreeCallCallback callback = new FreeCallCallback(this,userAvatar);
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("user_id", userId);
            // The signature is computed before "sig" is put, so it covers only the user_id value;
            // LinkedHashMap keeps insertion order, so user_id stays first in the request.
            params.put("sig", AppUtils.md5(AppUtils.joinMapValues(params)));
            AppLog.log("checkFreeCall params == " + params.toString());
            // The request runs on the io scheduler and its result is delivered on the main thread
            // to FreeCallTimeObserver, whose callback holds this activity and the avatar.
            RetrofitClient.getInstance().getApiService().getUserFreeTime(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FreeCallTimeObserver(callback));
        }
    }


    @Override
    public void showDatatrue(Telebeantrue telebeantrue) {
    }

    @Override
    public void showDataupf(Yzmfbean yzmfbean) {
    }


    @Override
    public void showDatafalse(Telebeanfalse telebeanfalse) {
    }

    @Override
    public void showDatafalsef(Yzmfbean yzmfbean) {
    }
    /**
     * On code 2000 a video call to accid is placed; any other code shows the server message.
     */
    @Override
    public void showDataStart(Telebeanstart telebeanstart) {
        //视频接通开始的接口调用

        if (telebeanstart.getCode() == 2000) {
            //发起音视频通话
            String mname = UserInfoHelper.getUserName(accid);
            Log.e("jdhsgfbvdfh", String.valueOf(mname));
            // The display name comes from the IM user info cache for accid; the call type is
            // VIDEO.
            AVChatKit.outgoingCall(this, accid,mname,
                    AVChatType.VIDEO.getValue(), 1);
        }
        else {
            Toast.makeText(this, "" + telebeanstart.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void showDatamyf(Yzmfbean yzmfbean) {
    }
    @Override
    public void showDatamy(Mybean mybean) {
        // The stored money is what showData later shows as the balance in the gift popup.
        AccountManager.getInstance().setMoney(mybean.getData().getMoney());
    }

    @Override
    public void showDatatruef(Yzmfbean yzmfbean) {
    }

    @Override
    public void showDataup(Telebeanup telebeanup) {

    }


    @Override
    public void showatt(Attenbean attenbean) {
        // A successful follow change posts event code 10099 with no text and an empty payload,
        // then shows the server message.
        EventBus.getDefault().post(new BusEvent(10099, null, new Object()));
        Toast.makeText(this, "" + attenbean.getMsg(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showattf(Yzmfbean yzmfbean) {
        Toast.makeText(this, "" + yzmfbean.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDataStartf(Yzmfbean yzmfbean) {
        //余额不足时弹出提示框
        if (yzmfbean.getMsg().contains("余额")) {
            // The balance dialog is built only when a failure message contains "余额" (balance);
            // other messages go to a toast.
            if (balanceDialog == null) {
                balanceDialog = new AlertDialog.Builder(this)
                        .setContentView(R.layout.yue_item)
                        .fullWidth()
                        .setOnClickListener(R.id.mYu_buzu, new ScreenClickListener(this, 7))
                        .create();
            }
            balanceDialog.show();
        } else {
            Toast.makeText(this, "" + yzmfbean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void showDataf(Yzmfbean yzmfbean) {
        Toast.makeText(this, "" + yzmfbean.getMsg(), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showDatasend(SendGiftbean giftbean) {
        String user = AccountManager.getInstance().getUserId();
        // The user info is reloaded on every send reply, success or not, so showDatamy refreshes
        // the stored money.
        sendGiftPresenter.loadUserInfo(user);
        // Code 2000 means the gift was accepted; any other code only shows the server message.
        if (giftbean.getCode() == 2000) {
            GiftsAttachment attachment = new GiftsAttachment();
            GiftsAttachmentBean value= new GiftsAttachmentBean();
            // value is the cached list element itself, so setUmber below changes the entry inside
            // data.
            if (data!=null && data.size()>0){
                value= data.get(selectedGiftIndex);
            }
            // The quantity is the popup's text field parsed as an integer.
            value.setUmber(Integer.parseInt(mGift_umber.getText().toString()));
            attachment.setGiftsAttachmentBean(value);
            // The gift goes to accid as a custom P2P message whose content text is "礼物" (gift),
            // with the chosen gift and quantity in the attachment.
            IMMessage message = MessageBuilder.createCustomMessage(accid, SessionTypeEnum.P2P, "礼物", attachment, new CustomMessageConfig());
            NIMClient.getService(MsgService.class).sendMessage(message, true);
            Toast.makeText(this, "赠送成功", Toast.LENGTH_SHORT).show();
            // The animation view is made visible before decoding starts, so it shows empty until
            // onComplete supplies the frames.
            mSVGAimage.setVisibility(View.VISIBLE);
            try {
                SVGAParser parser = new SVGAParser(this);
                // The gift's effect file URL is decoded asynchronously; a malformed URL is caught
                // below, and onComplete starts playback from frame 0.
                parser.decodeFromURL(new URL(data.get(selectedGiftIndex).getEffectfile()), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        // The null check guards the view in case it is gone when decoding
                        // finishes.
                        if (mSVGAimage != null) {
                            mSVGAimage.setVideoItem(videoItem);
                            mSVGAimage.stepToFrame(0, true);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "" + giftbean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDatafsend(Yzmfbean yzmfbean) {
        //余额不足时弹出提示框
        if (yzmfbean.getMsg().contains("余额")) {
            // This failure path shares balanceDialog with showDataStartf, so whichever fails first
            // creates it.
            if (balanceDialog == null) {
                balanceDialog = new AlertDialog.Builder(this)
                        .setContentView(R.layout.yue_item)
                        .fullWidth()
                        .setOnClickListener(R.id.mYu_buzu, new ScreenClickListener(this, 7))
                        .create();
            }
            balanceDialog.show();
        } else {
            Toast.makeText(this, "" + yzmfbean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 礼物显示弹框
     */
    @Override
    public void showData(Giftbean giftbean) {
    // Clearing and refilling the shared list, rather than replacing it, keeps showDatasend reading
    // the same object the adapter shows.
    data.clear();
    data.addAll(giftbean.getData());
        // A new popup layout is inflated on each gift load, so each call replaces the views and
        // popup held in the fields.
        view = LayoutInflater.from(this).inflate(R.layout.gift_item, null);
        //充值
        mGift_chong = view.findViewById(R.id.mGift_chong);
        //我的余额
        TextView mGift_yue = view.findViewById(R.id.mGift_yu);
        // Shows the money stored by showDatamy; it may be stale until a send refreshes it.
        mGift_yue.setText(AccountManager.getInstance().getMoney());
        //赠送
        mGift_zeng = view.findViewById(R.id.mGift_zeng);
        //更多
        mGift_wai = view.findViewById(R.id.mGift_wai);
        //数量
        mGift_umber = view.findViewById(R.id.mGift_edit);
        //礼物列表
        mRecyview = view.findViewById(R.id.mGift_recy);
        // The gift grid has four columns.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        giftAdapter = new GiftAdapter(data,this);
        mRecyview.setAdapter(giftAdapter);
        giftAdapter.notifyDataSetChanged();
        mRecyview.setLayoutManager(manager);
        // A full-screen popup with a transparent background; outside touches are off and focus is
        // on, so it takes input while open.
        popup = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, false);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(false);
        popup.setTouchable(true);
        popup.setFocusable(true);
        giftAdapter.listener = new GiftItemListener(this);
        mGift_chong.setOnClickListener(new RechargeClickListener(this));
        mGift_wai.setOnClickListener(new GiftOtherClickListener(this));
        mGift_zeng.setOnClickListener(new GiftSendClickListener(this));
        // The popup is centred on screen with no offset.
        popup.showAtLocation((View) view.findViewById(R.id.mGift_recy), Gravity.CENTER, 0, 0);
        // Closes the loading dialog opened by the gift button in onClick.
        DialogUtils.dismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banner != null) {
            // destroy() stops the loop and drops its pending work, so no queued banner work runs
            // after the activity is gone.
            banner.destroy();
        }
    }



    @Override
    public String getAccount() {
        return null;
    }

    @Override
    public long getChatId() {
        return 0L;
    }

    @Override
    public AVChatType getChatType() {
        return null;
    }

    @Override
    public String getPushSound() {
        return null;
    }

    @Override
    public long getTimeTag() {
        return 0L;
    }

    @Override
    public String getExtra() {
        return null;
    }
}
