/*
 * initView builds the tier grid and the recharge button. initData starts two requests on the io
 * scheduler that report back on the main thread. onResume refreshes the balance each time the
 * screen comes back. State is shared across these steps: pieces is the list PieceAdapter draws,
 * selectedGoods is set by a tap or by the goods reply and checked by the recharge button, and
 * payDialog holds the dialog the button last opened. The balance shows the cached value at once,
 * then the server's value when MyPresenterImpl calls back showDatamy.
 */
package com.zentanex.social.activity.wallet

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.SignedForm
import app.net.ReplyObserver
import app.network.AccountManager
import app.network.RetrofitClient
import app.social.ui.PieceAdapter
import app.social.ui.PollAdapter
import click.ActionClickListener
import com.momovvlove.mm.R
import click.DialogClickListener
import com.netease.nim.uikit.common.ui.dialog.AlertDialog
import com.zentanex.social.base.BaseActivity
import com.zentanex.social.bean.Mybean
import com.zentanex.social.bean.Paobean
import com.zentanex.social.bean.Piecebean
import com.zentanex.social.bean.Yzmfbean
import com.zentanex.social.view.Myview
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mine.MyPresenterImpl
import utils.ToastUtils

/**
 * The wallet: the signed-in user's balance (api/user/my), the ticker of what others did
 * (api/user/horseracelamp), the recharge tiers (api/chat/goodslist, type 1) and the pay choice,
 * whose Alipay option opens the order page (ActionClickListener kind 9).
 */
class MymoneyActivity : BaseActivity(), Myview {
    /** The recharge tier picked for payment, and the pay-method dialog showing it. */
    @JvmField
    var selectedGoods: Piecebean.DataBean.ListBean? = null

    /**
     * Set each time the recharge button opens the pay dialog.
     */
    @JvmField
    var payDialog: Dialog? = null

    /**
     * Refilled in place by the goods reply; PieceAdapter is then told to redraw.
     */
    private val pieces = ArrayList<Piecebean.DataBean.ListBean>()
    private lateinit var pieceAdapter: PieceAdapter
    /**
     * A main-looper handler that drives the ticker; onDestroy clears its queue.
     */
    private val ticker = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int = R.layout.activity_mymoney

    override fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        pieceAdapter = PieceAdapter(pieces, this)
        // A tap stores the index for the adapter's highlight and the tier itself for payment, then
        // redraws the grid.
        pieceAdapter.listener = PieceAdapter.OnPieceClickListener { _, position ->
            pieceAdapter.selectedPosition = position
            selectedGoods = pieces[position]
            pieceAdapter.notifyDataSetChanged()
        }
        findViewById<RecyclerView>(R.id.piece_list).apply {
            layoutManager = GridLayoutManager(this@MymoneyActivity, 3)
            adapter = pieceAdapter
        }
        findViewById<TextView>(R.id.recharge).setOnClickListener {
            // Until the goods reply arrives, or when it held no tiers, selectedGoods is null, so
            // only the toast shows.
            if (selectedGoods == null) return@setOnClickListener ToastUtils.show(this, "请选择充值金额", Toast.LENGTH_SHORT)
            // The created dialog is shown at once and kept in payDialog.
            payDialog = AlertDialog.Builder(this).setContentView(R.layout.xuanze_item).fullWidth()
                .setOnClickListener(R.id.all_read_wei, DialogClickListener(this, 7))
                .setOnClickListener(R.id.all_read_zhi, ActionClickListener(this, 9))
                .create().apply { show() }
        }
    }

    override fun initData(savedInstanceState: android.os.Bundle?) {
        val service = RetrofitClient.getInstance().apiService
        // Type 1 asks for the recharge tiers; a failure shows the server's message as a toast.
        service.getChatGoodsList(SignedForm.of("type" to "1")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReplyObserver("goods", 1, Piecebean::class.java, { bean ->
                pieces.clear()
                // The list is cleared first, so a repeated reply replaces the tiers instead of
                // appending to them.
                pieces.addAll(bean.data.list)
                // The first tier starts chosen, as PieceAdapter draws it.
                selectedGoods = pieces.firstOrNull()
                pieceAdapter.notifyDataSetChanged()
            }, { fail -> ToastUtils.show(this, fail.msg, Toast.LENGTH_SHORT) }))
        // Type 1 asks for the wallet ticker; a failure is ignored, and null data becomes an empty
        // list, so showTicker shows nothing.
        service.getHorseRaceLamp(SignedForm.of("type" to "1")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReplyObserver("lamp", 1, Paobean::class.java, { bean -> showTicker(ArrayList(bean.data.orEmpty())) }, {}))
    }

    /** Rolls the ticker one line every two seconds; an empty one stays hidden. */
    private fun showTicker(items: ArrayList<Paobean.DataBean>) {
        // An empty list leaves poll_list without an adapter and starts no timer.
        if (items.isEmpty()) return
        val list = findViewById<RecyclerView>(R.id.poll_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = PollAdapter(this, items)
        // Each run scrolls the list by its full height, then queues itself again two seconds
        // later, so it keeps going until onDestroy removes it.
        ticker.postDelayed(object : Runnable {
            override fun run() {
                list.smoothScrollBy(0, list.height)
                ticker.postDelayed(this, 2000)
            }
        }, 2000)
    }

    override fun onResume() {
        super.onResume()
        // Shows the cached balance at once; the account request below updates it through
        // showDatamy.
        showBalance()
        MyPresenterImpl(this).loadUserInfo(AccountManager.getInstance().getUserId())
    }

    override fun onDestroy() {
        // Drops the pending ticker runnable so it stops rescheduling itself once the screen is
        // gone.
        ticker.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun showBalance() {
        val money = AccountManager.getInstance().money
        // A null or empty cached balance shows as 0.
        findViewById<TextView>(R.id.money).text = if (money.isNullOrEmpty()) "0" else money
    }

    override fun showDatamy(mybean: Mybean) {
        // Stores the server's balance in AccountManager first, so showBalance reads the new value.
        AccountManager.getInstance().setMoney(mybean.data.money)
        showBalance()
    }

    override fun showDatamyf(yzmfbean: Yzmfbean) {}
}
