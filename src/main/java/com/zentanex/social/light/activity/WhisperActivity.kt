/*
 * Lists whispers in a RecyclerView backed by WhisperAdapter. initData replaces the adapter's list
 * with entries parsed by Gson from assets/whisper.json. onEvent prepends each Whisper that
 * PublishWhisperActivity posts with code 1001. The activity registers with EventBus in initView
 * and unregisters in onDestroy, so it receives those posts only while alive, for example while
 * PublishWhisperActivity, opened from float_btn, sits on top of it.
 */
package com.zentanex.social.light.activity

import whisper.WhisperAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseActivity
import com.zentanex.social.light.bean.WhisperBean
import common.BusEvent
import kotlinx.android.synthetic.main.light_activity_whisper.*
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * <p>
 * 耳语页面
 */
class WhisperActivity : BaseActivity(), View.OnClickListener {

    // adapter
    var adapter: WhisperAdapter? = null

    // EventBus监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        // Events with any other code are ignored. For 1001, obj is cast to WhisperBean.Whisper and
        // inserted at index 0, so the newest post appears first.
        if (event.code == 1001) {
            val data = event.obj
            adapter?.let {
                it.list.add(0, data as WhisperBean.Whisper)
                it.notifyDataSetChanged()
            }
        }
    }

    /**
     * 初始化view和一些事件
     */
    override fun initView() {
        // 判断是否订阅了Eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check keeps a repeated initView from registering twice, which
            // EventBus rejects.
            EventBus.getDefault().register(this)
        }

        back.setOnClickListener(this)
        float_btn.setOnClickListener(this)

        recycler_view.layoutManager = LinearLayoutManager(this)
        adapter = WhisperAdapter(this)
        recycler_view.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Lines are appended without separators, which JSON tolerates. On IOException the builder
        // keeps whatever was read before the failure.
        val json = StringBuilder()
        try {
            // 读取assets下的数据
            val reader = BufferedReader(InputStreamReader(assets.open("whisper.json")))
            var line: String? = null
            while (reader.readLine().also { line = it } != null) {
                json.append(line)
            }
            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // 将数据添加到适配器
        val whisperBean = Gson().fromJson(json.toString(), WhisperBean::class.java)
        val whisperList = whisperBean.getWhisper()
        if (whisperList != null) {
            // The list is filled only if initView has already created the adapter, and any
            // existing entries are cleared first.
            adapter?.let {
                it.list.clear()
                it.list.addAll(whisperList)
                it.notifyDataSetChanged()
            }
        }
    }

    // 设置layout布局
    override fun getLayoutId(): Int {
        return R.layout.light_activity_whisper
    }

    override fun onClick(v: View?) {
        if (v == back) {
            // 返回
            finish()
        } else if (v == float_btn) {
            // 发布动态
            openActivity(PublishWhisperActivity::class.java)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
