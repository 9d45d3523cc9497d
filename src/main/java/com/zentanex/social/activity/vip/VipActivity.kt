/*
 * onCreate wires the screen in one pass: the back button, the loading observer, a three-column
 * grid of terms and the pay button. It then starts a coroutine that waits for FetchVipDataJob to
 * fill VipViewModel before copying the avatar, status texts and goods into the views. An RxJava
 * request for the ticker runs alongside that coroutine. The view model holds the shared state:
 * GoodsAdapter reads goodsList and goodsItemBinder from it, a tap on a term writes selectedGoods,
 * and pay() reads selectedGoods back.
 */
package com.zentanex.social.activity.vip

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.SignedForm
import app.net.ReplyObserver
import app.network.AccountManager
import app.network.ApiConstants
import app.network.RetrofitClient
import app.social.ui.VipPollAdapter
import app.user.observers.ActivityObserver
import app.user.observers.FetchVipDataJob
import app.user.observers.FinishClickListener
import app.user.observers.GoodsItem
import app.user.observers.VipViewModel
import com.bumptech.glide.Glide
import com.fentenex.iris.common.components.BaseActivity
import com.momovvlove.mm.R
import click.DialogClickListener
import com.netease.nim.uikit.common.ui.dialog.AlertDialog
import com.zentanex.social.activity.start.FooQActivity
import com.zentanex.social.bean.Paobeanvip
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import utils.ToastUtils

/**
 * The VIP screen: the user's VIP state and the VIP terms on sale (FetchVipDataJob into VipViewModel),
 * the ticker of the latest members (VipPollAdapter), and 立即开通, which asks for the pay method;
 * Alipay opens the order page for the chosen term.
 */
class VipActivity : BaseActivity() {
    /**
     * The viewModels() delegate scopes this to the activity, so FetchVipDataJob, GoodsAdapter and
     * pay() all work on the same instance.
     */
    private val viewModel: VipViewModel by viewModels()
    /**
     * Built when the activity is constructed; it reads viewModel only from its callbacks, which
     * run after the grid is attached.
     */
    private val goods = GoodsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vip)
        findViewById<View>(R.id.back).setOnClickListener(FinishClickListener(this))
        viewModel.loadingEvent.observe(this, ActivityObserver(this, 0))
        findViewById<RecyclerView>(R.id.vip_goods).apply {
            layoutManager = GridLayoutManager(this@VipActivity, 3)
            adapter = goods
        }
        findViewById<View>(R.id.vip_pay).setOnClickListener { pay() }
        // lifecycleScope runs this on the main thread and cancels it when the activity is
        // destroyed; every line after fetch() waits for the fetch to return, so the views get
        // loaded values.
        lifecycleScope.launch {
            FetchVipDataJob(viewModel).fetch()
            Glide.with(this@VipActivity).load(viewModel.avatarUrl.get()).into(findViewById(R.id.vip_avatar))
            findViewById<TextView>(R.id.vip_status).text = viewModel.vipStatusText.get()
            findViewById<TextView>(R.id.vip_hint).text = viewModel.vipHintText.get()
            // Only a VIP sees an end date; any other user gets an empty line.
            findViewById<TextView>(R.id.vip_end).text = if (viewModel.isVip.get()) viewModel.vipEndText.get() else ""
            // goodsList was filled by the fetch, so the whole grid is redrawn.
            goods.notifyDataSetChanged()
        }
        // Type 2 asks for the VIP ticker; the failure handler does nothing, so a failed or empty
        // reply leaves the ticker list without an adapter.
        RetrofitClient.getInstance().apiService.getHorseRaceLamp(SignedForm.of("type" to "2"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReplyObserver("lamp", 1, Paobeanvip::class.java, { bean ->
                if (!bean.data.isNullOrEmpty()) findViewById<RecyclerView>(R.id.vip_poll).apply {
                    layoutManager = LinearLayoutManager(this@VipActivity)
                    adapter = VipPollAdapter(this@VipActivity, bean.data)
                }
            }, {}))
    }

    /** Asks for the pay method for the chosen term: WeChat Pay can't be had, Alipay opens the order page. */
    private fun pay() {
        // With no term chosen, the toast shows and pay() returns without opening the dialog.
        val chosen = viewModel.selectedGoods ?: return ToastUtils.show(this, "请选择会员套餐", Toast.LENGTH_SHORT)
        AlertDialog.Builder(this).setContentView(R.layout.xuanze_item).fullWidth()
            .setOnClickListener(R.id.all_read_wei, DialogClickListener(this, 7))
            .setOnClickListener(R.id.all_read_zhi) {
                // Drops trailing decimal zeros before the price goes into the order path: "30.00"
                // becomes "30" (toPlainString keeps it from printing as 3E+1) and "19.90" becomes
                // "19.9"; a price that is not a decimal number throws here.
                val price = chosen.price.toBigDecimal().stripTrailingZeros().toPlainString()
                // The relative order path travels as the zhifu extra, with biao set to zhi, and
                // carries price, goods_id, subject, user_id and channel.
                startActivity(Intent(this, FooQActivity::class.java).putExtra("biao", "zhi").putExtra("zhifu",
                    "api.php?s=/alipayh5/placeOrder&price=$price&goods_id=${chosen.goodsId}&subject=${chosen.name}&user_id=" +
                        AccountManager.getInstance().userId + "&channel=" + ApiConstants.channel))
            }
            .create().show()
    }

    /** The VIP terms, each drawn by the layout the view model's item binder picks; a tap chooses one. */
    private inner class GoodsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Counts straight from the view model, so the grid stays empty until the fetch fills
         * goodsList.
         */
        override fun getItemCount() = viewModel.goodsList.size

        /**
         * The view type is the layout resource the binder picks for this position, and
         * onCreateViewHolder inflates that resource as is.
         */
        override fun getItemViewType(position: Int) = viewModel.goodsItemBinder.layoutOf(position, viewModel.goodsList[position])

        /**
         * A bare holder: the cell's views are looked up again on every bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Every entry must be a GoodsItem; an entry of any other kind throws
            // ClassCastException here.
            val item = viewModel.goodsList[position] as GoodsItem
            val view = holder.itemView
            // The item fixes the cell's width, overriding the width in the inflated layout.
            view.layoutParams.width = item.itemWidth
            view.findViewById<TextView>(R.id.goods_name).text = item.name
            view.findViewById<TextView>(R.id.goods_price).text = item.priceText
            view.findViewById<TextView>(R.id.goods_day_price).text = item.dayPriceWriting
            view.findViewById<TextView>(R.id.goods_label).apply {
                text = item.labelText
                // An empty label hides the badge instead of leaving a blank one.
                visibility = if (item.labelText.isEmpty()) View.GONE else View.VISIBLE
            }
            // The selected flag alone picks the background, so redrawing after a tap moves the
            // highlight.
            view.setBackgroundResource(if (item.selected.get()) R.drawable.piece_zhong else R.drawable.piece_wei)
            view.setOnClickListener {
                // Unmarks the previous choice first, so one term at a time is flagged; the tapped
                // item then becomes selectedGoods, which pay() reads.
                viewModel.selectedGoods?.selected?.set(false)
                item.selected.set(true)
                item.viewModel?.selectedGoods = item
                // Redraws every cell because both the old and the new choice change background.
                notifyDataSetChanged()
            }
        }
    }
}
