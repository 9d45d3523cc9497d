/*
 * Builds a four-tab home screen: each title from HomePagerAdapter is paired with a selected and an
 * unselected icon to make the bottom bar's tabs, while a pager using the same adapter holds the
 * pages. Choosing a tab switches the pager without animation and then restyles the system bars
 * through immersionBar. The tab listener is therefore the one place that keeps the shown page and
 * the bar style in step.
 */
package com.zentanex.social.light.activity

import android.os.Bundle
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseActivity
import kotlinx.android.synthetic.main.light_activity_home.*
import com.flyco.tablayout.listener.CustomTabEntity as TabEntity
import com.flyco.tablayout.listener.OnTabSelectListener as TabSelectListener
import app.ui.IconTabEntity
import app.light.HomePagerAdapter

/**
 * 主页
 */
class HomeActivity : BaseActivity() {
    /**
     * Both icon arrays are read by the same index as HomePagerAdapter.titles. Their order must
     * match the titles, and titles may have no more than four entries, or the lookup in initView
     * goes out of bounds.
     */
    private val tabUnselectIcons = intArrayOf(R.drawable.light_home_tab_unselect_icon,
            R.drawable.light_square_tab_unselect_icon, R.drawable.light_message_tab_unselect_icon,
            R.drawable.light_mine_tab_unselect_icon)
    private val tabSelectIcons = intArrayOf(R.drawable.light_home_tab_select_icon,
            R.drawable.light_square_tab_select_icon, R.drawable.light_message_tab_select_icon,
            R.drawable.light_mine_tab_select_icon)
    private val tabEntities = ArrayList<TabEntity>()
    override fun getLayoutId(): Int {
        return R.layout.light_activity_home
    }
    override fun initView() {
        for (i in HomePagerAdapter.titles.indices) {
            tabEntities.add(IconTabEntity(HomePagerAdapter.titles.get(i), tabSelectIcons.get(i), tabUnselectIcons.get(i)))
        }
        bottom_bar.setTabData(tabEntities)
        viewpage.setSlideEnabled(false)
        // A limit of 5 is above the four tabs, so pages that have been created stay alive when the
        // user switches tabs.
        viewpage.setOffscreenPageLimit(5)
        viewpage.setAdapter(HomePagerAdapter(getSupportFragmentManager()))
        bottom_bar.setTabData(tabEntities)
        bottom_bar.setOnTabSelectListener(object : TabSelectListener {
            override fun onTabSelect(position: Int) {
                viewpage.setCurrentItem(position, false)
                val immersionBar = immersionBar
                // The status and navigation bars are reset for each tab: transparent for the first.
                if (immersionBar != null) {
                    immersionBar.reset()
                    immersionBar.navigationBarColor(R.color.white)
                    if (position == 0) {
                        immersionBar.statusBarColor(R.color.transparent)
                        immersionBar.transparentStatusBar()
                        immersionBar.fitsSystemWindows(false)
                    } else {
                        immersionBar.fitsSystemWindows(true)
                    }
                    immersionBar.init()
                }
            }
            override fun onTabReselect(position: Int) {}
        })
        viewpage.setCurrentItem(0)
    }
    override fun initData(savedInstanceState: Bundle?) {
    }
}
