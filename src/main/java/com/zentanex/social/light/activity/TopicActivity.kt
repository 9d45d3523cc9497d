/*
 * Shows one square topic: a header with the topic's title, subtitle and its icon run through
 * BlurTransform, above a tab bar and a ViewPager with two fragment pages. Callers start it through
 * launch, which packs the three values into intent extras. initView later reads them back under
 * the same keys.
 */
package com.zentanex.social.light.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import click.ButtonClickListener
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseActivity
import common.AppContextHolder
import common.DisplayUtils
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.light_activity_topic.*
import app.social.ui.TabFragmentAdapter
import app.light.TopicNewestFragment
import app.light.TopicFeaturedFragment
import transform.BlurTransform
import click.PageClickListener

/**
 * <p>
 * 广场话题页面
 */
class TopicActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun launch(context: Context?, topicIcon: Int, topicTitle: String?, topicSubtitle: String?) {
            val intent = Intent(context, TopicActivity::class.java).apply {
                putExtra("topic_icon", topicIcon)
                putExtra("topic_title", topicTitle)
                putExtra("topic_subtitle", topicSubtitle)
            }
            context?.startActivity(intent)
        }
    }

    // 数据源
    var fragments: ArrayList<Fragment>? = null
    var titles: ArrayList<String>? = null

    override fun initView() {
        back.setOnClickListener(ButtonClickListener(this, 7))

        // When the extra is missing, light_square_topic1_icon is used for the header image.
        val topicIcon = intent.getIntExtra("topic_icon",R.drawable.light_square_topic1_icon)
        topic_title.text = intent.getStringExtra("topic_title")
        topic_subtitle.text = intent.getStringExtra("topic_subtitle")
        join_topic.setOnClickListener(PageClickListener(this, 14))

        // Glide loads the icon resource, passes it through BlurTransform(25) and puts the result
        // into topic_blur, so the header does not show the icon unchanged.
        com.bumptech.glide.Glide.with(this)
            .load(topicIcon)
            .transform(BlurTransform(25))
            .into(topic_blur)

        initTab()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    // 设置布局layout
    override fun getLayoutId(): Int {
        return R.layout.light_activity_topic
    }

    // 初始化tab和viewpager
    private fun initTab() {
        // 设置tab
        tab_layout.setViewHeight(DisplayUtils.dp2px(62f))
        // All these sizes are dp values converted through DisplayUtils.dp2px, while the text size
        // 16f is passed unconverted.
        tab_layout.setBottomLineWidth(DisplayUtils.dp2px(18f))
        tab_layout.setBottomLineHeight(DisplayUtils.dp2px(4f))
        tab_layout.setItemInnerPaddingLeft(DisplayUtils.dp2px(50f))
        tab_layout.setItemInnerPaddingRight(DisplayUtils.dp2px(50f))
        // Colours are resolved through AppContextHolder.context rather than through this activity.
        tab_layout.setmTextColorSelect(ContextCompat.getColor(AppContextHolder.context, R.color.color_14805E))
        tab_layout.setmTextColorUnSelect(ContextCompat.getColor(AppContextHolder.context, R.color.color_666666))
        tab_layout.setTextSize(16f)

        // fragments and titles are index-aligned. Position 0 is TopicFeaturedFragment with "精选",
        // and position 1 is TopicNewestFragment with "最新". Reordering one list without the other
        // mislabels the tabs.
        fragments = ArrayList()
        titles = ArrayList()
        fragments?.add(TopicFeaturedFragment())
        fragments?.add(TopicNewestFragment())

        titles?.add("精选")
        titles?.add("最新")

        // The adapter is set before setupWithViewPager, so the pager already holds its two pages
        // and titles when tab_layout is linked to it.
        viewpager.adapter = TabFragmentAdapter(supportFragmentManager, this, fragments, titles)
        tab_layout.setupWithViewPager(viewpager)
    }
}
