/*
 * Shows the current user's authentication list in a RecyclerView and refreshes it on request.
 * initView registers with EventBus and attaches AuthListAdapter. loadData signs the request params
 * and calls getAuthList on the IO scheduler, delivering the result on the main thread to an
 * AuthListObserver that wraps AuthListCallback. A BusEvent with code 2008 runs loadData again, and
 * onDestroy unregisters from EventBus.
 */
package com.zentanex.social.activity.auth

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.BusEvent
import logging.AppLog as LogUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.network.AccountManager
import app.network.ApiConstants
import app.network.RetrofitClient
import app.net.AuthListObserver
import app.social.ui.AuthListAdapter
import app.ui.callback.AuthListCallback
import api.FormSigner
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseTitleActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AuthActivity : BaseTitleActivity() {
    @JvmField
    var adapter: AuthListAdapter? = null
    override val layoutId: Int get() = R.layout.activity_auth
    override val titleText: String get() = "实名认证"

    /**
     * Runs on the main thread; a null event or any code other than 2008 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(event: BusEvent?) {
        event?.let { event ->
            when (event.code) {
                2008 -> {
                    loadData(null)
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // This registration is balanced by unregister in onDestroy; without it the 2008 refresh is
        // never received.
        EventBus.getDefault().register(this)
        adapter = AuthListAdapter(this)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    override fun loadData(args: Bundle?) {
        val listener = AuthListCallback(this)
        // linkedMapOf keeps insertion order, so channel, type and user_id stay first, ahead of the
        // entries that sign adds.
        val params = linkedMapOf(
            "channel" to ApiConstants.channel,
            "type" to "1",
            "user_id" to AccountManager.getInstance().userId
        )
        // puts "version" and "sig" into the params and starts the log message
        LogUtils.log(
            FormSigner.sign(params, "version", ApiConstants.baseUrl, params, "sig", "authList params == ")
                .append(params.toString()).toString()
        )
        // The request runs on the IO scheduler and its result is observed on the main thread, so
        // the callback can update views.
        RetrofitClient.getInstance().apiService.getAuthList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AuthListObserver(listener))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
