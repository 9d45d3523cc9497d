/*
 * Shows two tabs, the follow list and the fans list, over a ViewPager, with the "biao" extra
 * deciding which tab comes first. onCreate styles the custom tab layout using pixel sizes from
 * dpToPx and builds the fragment and title lists in the chosen order. It then links the tab layout
 * to the pager after the pager's adapter already holds both pages.
 */
package com.zentanex.social.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.social.ui.TabFragmentAdapter;

import com.momovvlove.mm.R;
import com.zentanex.social.utils.ModifyTabLayout;

import java.util.ArrayList;

import utils.StatusBarUtil;

import follow.FansFragment;
import follow.FollowFragment;

import androidx.core.content.ContextCompat;

public class MyfansActivity extends AppCompatActivity implements View.OnClickListener {

    public ArrayList<Fragment> fragments;
    public ArrayList<String> titles;
    public ModifyTabLayout tabLayout;
    public ViewPager viewPager;
    public String type;

    /**
     * Converts dp to whole pixels by multiplying by the screen density and adding 0.5 before the
     * cast truncates, so positive values round to the nearest pixel; for example 35 dp at density
     * 2.75 gives 96.25 + 0.5 = 96.75, truncated to 96, and at density 3.0 gives 105.5, truncated
     * to 105.
     */
    public int dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfans);

        // The light-status-bar flag exists only from API 23; it gives dark icons on the white bar,
        // and content is laid out behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            StatusBarUtil.setColor(MyfansActivity.this, R.color.white);
        }

        Intent intent = getIntent();
        // This extra must be present, since contains is called on it directly below.
        type = intent.getStringExtra("biao");

        ImageButton backImageButton = (ImageButton) findViewById(R.id.mAtt_back);
        backImageButton.setOnClickListener(this);

        tabLayout = (ModifyTabLayout) findViewById(R.id.mAtt_tablayout);

        tabLayout.setViewHeight(dpToPx(35));
        tabLayout.setBottomLineWidth(dpToPx(10));
        tabLayout.setBottomLineHeight(dpToPx(3));
        tabLayout.setBottomLineHeightBgResId(R.color.color_EF709D);
        tabLayout.setItemInnerPaddingLeft(dpToPx(6));
        tabLayout.setItemInnerPaddingRight(dpToPx(6));
        tabLayout.setmTextColorSelect(ContextCompat.getColor(this, R.color.color_14805E));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(this, R.color.color_666666));
        tabLayout.setTextSize(16.0F);

        viewPager = (ViewPager) findViewById(R.id.mAtt_viewpager);

        // Both lists are filled in the same order, so each title sits at the same index as the
        // page it labels.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        // Any value containing the character 1, such as "1" or "10", opens on the follow tab;
        // every other value puts fans first.
        if (type.contains("1")) {
            fragments.add(new FollowFragment());
            fragments.add(new FansFragment());
            titles.add("关注");
            titles.add("粉丝");
        } else {
            fragments.add(new FansFragment());
            fragments.add(new FollowFragment());
            titles.add("粉丝");
            titles.add("关注");
        }


        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), this, fragments, titles));
        // This call comes after setAdapter, so the pager already holds both pages when the tab
        // layout is linked to it.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mAtt_back:
                finish();
                break;
        }
    }

}
