package com.zentanex.social.components.main

import android.widget.PopupWindow
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.broadcast.BroadcastFloatWindow
import app.callback.LiveDataObserver
import app.chat.popup.MessageObserver
import app.chat.popup.MessageTipState
import app.chat.popup.NewMessages
import app.chat.popup.NewMessageObserver
import app.content.BroadcastContent
import app.network.AccountManager
import app.ui.MainPagerAdapter
import app.ui.TypedObserver
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.momovvlove.mm.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.BroadcastMessage
import com.zentanex.social.bean.HomeBroadcast
import com.zentanex.social.base.BaseActivity
import com.zentanex.social.components.main.messagetip.NewMessageLifecycleObserver
import com.zentanex.social.components.profile.setup.SetupProfileActivity

/** The main screen: MainPagerAdapter's pages over a bottom tab bar. */
class MainActivity : BaseActivity() {
    lateinit var viewPager: ViewPager
    lateinit var tabBar: CommonTabLayout

    /** The tab chosen on the tab bar or by a swipe; TypedObserver kind 0 shows it on both. */
    private val tab = MutableLiveData<Int>()

    /** Set when the IM server ends this session from elsewhere; LiveDataObserver kind 2 signs out. */
    private val kickedOut = MutableLiveData<Boolean>()
    private val onlineStatus = Observer<StatusCode> { if (it == StatusCode.KICKOUT) kickedOut.value = true }

    /** The popup MainPopupClickListener closes; nothing in the app shows one on this screen. */
    lateinit var popup: PopupWindow

    /** Each broadcast the app's server sends through the IM shows in the float window over the app (BroadcastFloatWindow). */
    private val broadcasts = Observer<BroadcastMessage> {
        ViewModelProvider(this).get(BroadcastContent::class.java).show(Gson().fromJson(it.content, HomeBroadcast::class.java))
        BroadcastFloatWindow.showFloatWindow(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        viewPager = findViewById(R.id.main_viewpager)
        tabBar = findViewById(R.id.main_tab_bar)
        viewPager.adapter = MainPagerAdapter(supportFragmentManager)
        // Every tab's page keeps its view while this screen lives (ZongVideoFragment builds its pages once).
        viewPager.offscreenPageLimit = MainPagerAdapter.TITLES.size - 1
        tabBar.setTabData(MainPagerAdapter.TITLES.mapTo(ArrayList<CustomTabEntity>()) { title ->
            object : CustomTabEntity {
                override val tabTitle = title
                override val tabSelectedIcon = 0
                override val tabUnselectedIcon = 0
            }
        })
        tabBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                tab.value = position
            }
            override fun onTabReselect(position: Int) {}
        })
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tab.value = position
            }
        })
        tab.observe(this, TypedObserver(this, 0))
        kickedOut.observe(this, LiveDataObserver(this, 2))
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(onlineStatus, true)
        NIMClient.getService(MsgServiceObserve::class.java).observeBroadcastMessage(broadcasts, true)
        // While this screen is started, each incoming message shows a tip above the tab bar.
        val tips = MessageTipState()
        val newMessages = NewMessages()
        lifecycle.addObserver(NewMessageLifecycleObserver(tips, MessageObserver(this, newMessages)))
        newMessages.messageEvents.observe(this, NewMessageObserver(tips, this, tabBar))
        // A new user whose profile is not set up yet (the sign-in's state "0") fills it in first.
        if (AccountManager.getInstance().state == "0") startActivity(Intent(this, SetupProfileActivity::class.java))
    }

    override fun onDestroy() {
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(onlineStatus, false)
        NIMClient.getService(MsgServiceObserve::class.java).observeBroadcastMessage(broadcasts, false)
        super.onDestroy()
    }
}
