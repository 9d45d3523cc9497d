/*
 * Shows the user's withdrawal records in a vertical list. initView creates the adapter and
 * attaches it; initData then requests one signed page of records, and WithdrawalDetailCallback
 * passes the result to a WithdrawalPageCallback built with this activity and the value 1.
 */
package com.zentanex.social.activity.invite

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.net.WithdrawalDetailCallback
import app.network.AccountManager
import app.network.ApiConstants
import app.network.RetrofitClient
import app.social.ui.WithdrawalDetailAdapter
import app.ui.callback.WithdrawalPageCallback
import app.util.AppUtils
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseActivity
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class WithdrawalDetailActivity : BaseActivity() {
    /**
     * lateinit: reading it before initView assigns it throws, so any code that fills the list must
     * run after initView.
     */
    lateinit var adapter: WithdrawalDetailAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_withdrawal_detail
    }

    override fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        adapter = WithdrawalDetailAdapter(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        val callback = WithdrawalPageCallback(this, 1)
        val currentUserId = AccountManager.getInstance().getUserId()
        // the signature covers the sign key, the request fields and the version
        val builder = StringBuilder().append("YOUR_SIGN_KEY")
        val channel = ApiConstants.channel
        // The appended order is channel, page "1", record_per_page "10", user id, then version;
        // changing the page or page size means changing both these strings and the map values
        // below, or sig no longer matches the fields sent.
        builder.append(channel).append("1").append("10").append(currentUserId)
        val version = ApiConstants.baseUrl
        // The hash is upper-cased before sending, so sig is always in upper-case hex.
        val sig = AppUtils.md5(builder.append(version).toString()).uppercase()
        val map = HashMap<String, String>()
        map["channel"] = channel
        map["page"] = "1"
        map["record_per_page"] = "10"
        map["user_id"] = currentUserId
        map["sig"] = sig
        map["version"] = version
        RetrofitClient.getInstance().getApiService().getWithdrawShow(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WithdrawalDetailCallback(callback))
    }
}
