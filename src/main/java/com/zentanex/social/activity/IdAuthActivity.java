/*
 * Shows four tabs (cover, video, ID auth and settle-in icons) over a pager whose pages change only
 * through the tab bar. initView binds the tab icons and labels, routes their clicks to onClick,
 * and builds the pager with its adapter and page-change listener. initData then asks for storage
 * and camera permissions on Android 6.0 and later. onClick maps each tab to an index from 0 to 3,
 * and selectTab repaints the bar and moves the pager to that page, so the highlighted tab and the
 * visible page stay in step.
 */
package com.zentanex.social.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.momovvlove.mm.R;
import com.zentanex.social.base.BaseActivity;
import com.zentanex.social.weight.CustomViewPager;

import idauth.IdAuthPagerAdapter;

import com.gyf.immersionbar.ImmersionBar;

import idauth.IdAuthPageChangeListener;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

public class IdAuthActivity extends BaseActivity implements View.OnClickListener {
    public CustomViewPager viewPager;

    public ImageView coverIcon;
    public TextView coverText;
    public ImageView videoIcon;
    public TextView videoText;
    public ImageView idAuthIcon;
    public TextView idAuthText;
    public ImageView settleInIcon;
    public TextView settleInText;

    /**
     * Index of the page shown first; it is the same index onClick gives the cover tab.
     */
    public static final int INITIAL_TAB = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_id_auth;
    }

    @Override
    public void initView() {
        coverIcon = (ImageView) findViewById(R.id.upload_cover_icon);
        coverText = (TextView) findViewById(R.id.upload_cover_text);
        videoIcon = (ImageView) findViewById(R.id.upload_video_icon);
        videoText = (TextView) findViewById(R.id.upload_video_text);
        idAuthIcon = (ImageView) findViewById(R.id.upload_id_auth_icon);
        idAuthText = (TextView) findViewById(R.id.upload_id_auth_text);
        settleInIcon = (ImageView)findViewById(R.id.iv_settle_in);
        settleInText = (TextView)findViewById(R.id.tv_settle_in);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tab_cover).setOnClickListener(this);
        findViewById(R.id.tab_video).setOnClickListener(this);
        findViewById(R.id.tab_id_auth).setOnClickListener(this);
        findViewById(R.id.tab_settle_in).setOnClickListener(this);
        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        viewPager.setSlideEnabled(false);
        // A limit of 4 keeps every other page of the four alive, so switching tabs never tears a
        // page down and rebuilds it.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new IdAuthPagerAdapter(getSupportFragmentManager(), viewPager));
        viewPager.setCurrentItem(INITIAL_TAB);
        // Added after the first setCurrentItem, so that initial selection is not reported to this
        // listener.
        viewPager.addOnPageChangeListener(new IdAuthPageChangeListener(this));

        // immersionBar is inherited from BaseActivity; reset clears any earlier settings before
        // the transparent status bar and white navigation bar are set, and init must come last
        // because it applies everything built up before it.
        immersionBar = ImmersionBar.with(this);
        immersionBar.reset();
        immersionBar.transparentStatusBar();
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.fitsSystemWindows(false);
        immersionBar.init();
    }

    public String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Override
    public void initData(Bundle mSavedInstanceState) {
        // Runtime permissions exist only from API 23; older versions grant them at install time,
        // so nothing is checked there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int write = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[0]);
            int read = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[1]);
            int camera = ContextCompat.checkSelfPermission(getApplicationContext(), permissions[2]);
            // If any one of the three is missing, all three are requested together; 321 is the
            // request code the result callback will carry.
            if (write != PackageManager.PERMISSION_GRANTED ||
                    read != PackageManager.PERMISSION_GRANTED ||
                    camera != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 321);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tab_cover:
                selectTab(0);
                break;
            case R.id.tab_video:
                selectTab(1);
                break;
            case R.id.tab_id_auth:
                selectTab(2);
                break;
            case R.id.tab_settle_in:
                selectTab(3);
                break;
        }
    }

    /**
     * Resets all four tabs to the unselected icon and faded label, then highlights only the tab at
     * position; for example selectTab(2) greys cover, video and settle-in and turns the ID tab
     * white. A position outside 0 to 3 leaves every tab grey but is still passed to the pager.
     */
    public final void selectTab(int position){
        coverIcon.setImageResource(R.mipmap.upload_cover_unselect);
        videoIcon.setImageResource(R.mipmap.upload_video_unselect);
        idAuthIcon.setImageResource(R.mipmap.upload_id_auth_unselect);
        settleInIcon.setImageResource(R.drawable.ic_settlein2);
        coverText.setTextColor(getResources().getColor(R.color.white_alpha_30));
        videoText.setTextColor(getResources().getColor(R.color.white_alpha_30));
        idAuthText.setTextColor(getResources().getColor(R.color.white_alpha_30));
        settleInText.setTextColor(getResources().getColor(R.color.white_alpha_30));

        switch (position){
            case 0:
                coverIcon.setImageResource(R.mipmap.upload_cover_select);
                coverText.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                videoIcon.setImageResource(R.mipmap.upload_video_select);
                videoText.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                idAuthIcon.setImageResource(R.mipmap.upload_id_auth_select);
                idAuthText.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                settleInIcon.setImageResource(R.drawable.ic_settlein);
                settleInText.setTextColor(getResources().getColor(R.color.white));
                break;
        }

        // false switches the page at once, without the scroll animation.
        viewPager.setCurrentItem(position, false);
    }

}
