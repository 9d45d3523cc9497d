/*
 * Lists the current user's entries: onCreate sets up a vertical RecyclerView and asks
 * LiushuiPresenter to load them, and the presenter answers through the two Shouview methods.
 * showData swaps in the new list and switches between the list and an empty-state layout;
 * showDataf shows the message carried by a Yzmfbean as a toast.
 */
package com.zentanex.social.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.AccountManager;

import app.social.ui.ShoubeanAdapter;

import com.momovvlove.mm.R;
import com.zentanex.social.bean.Shoubean;
import com.zentanex.social.bean.Yzmfbean;
import com.zentanex.social.view.Shouview;

import income.LiushuiPresenter;

import java.util.ArrayList;

import utils.StatusBarUtil;

public class LiushuiActivity extends AppCompatActivity implements View.OnClickListener, Shouview {

    public ImageButton backButton;
    public ShoubeanAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;

    /**
     * Replaces rather than appends: the list is cleared first, so a repeated callback shows only
     * the latest result. A new adapter is built for each non-empty result; with zero items the
     * list is hidden and the empty layout is shown instead.
     */
    @Override
    public void showData(Shoubean bean) {
        dataList.clear();
        dataList.addAll(bean.getData().getList());
        if (dataList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            adapter = new ShoubeanAdapter(dataList, LiushuiActivity.this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDataf(Yzmfbean bean) {
        // Prefixing an empty string makes a null message show as the text "null" instead of
        // failing.
        Toast.makeText(LiushuiActivity.this, ""+bean.getMsg(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Buffer the adapter reads from; showData refills it in place on each result.
     */
    public ArrayList<Shoubean.DataBean.ListBean> dataList = new ArrayList<Shoubean.DataBean.ListBean>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liushui);

        // LIGHT_STATUS_BAR exists from API 23; it gives dark status-bar icons to suit the white
        // bar colour, and LAYOUT_FULLSCREEN lets the content draw behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            StatusBarUtil.setColor(LiushuiActivity.this, R.color.white);
        }

        backButton = (ImageButton)findViewById(R.id.mLiushui_back);
        recyclerView = (RecyclerView)findViewById(R.id.mLiushui_recy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(LiushuiActivity.this);
        recyclerView.setLayoutManager(layoutManager);

        backButton.setOnClickListener(this);
        // emptyView is bound before the load call below, because showData uses it as soon as the
        // presenter answers.
        emptyView = (LinearLayout)findViewById(R.id.mTele_false_wu);

        LiushuiPresenter presenter = new LiushuiPresenter(this);
        // Loads for the logged-in user's id, passing "1" and "100" to loadList as given.
        presenter.loadList(AccountManager.getInstance().getUserId(),"1","100");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mLiushui_back:
                finish();
                break;
        }
    }

}
