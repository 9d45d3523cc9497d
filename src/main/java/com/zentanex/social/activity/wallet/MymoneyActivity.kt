package com.zentanex.social.activity.wallet

import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import app.network.AccountManager
import com.momovvlove.mm.R
import com.zentanex.social.base.BaseActivity
import com.zentanex.social.bean.Piecebean

/** The wallet: the signed-in user's balance, as last read from the server. */
class MymoneyActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** The recharge tier picked for payment, and the pay-method dialog showing it. */
    @JvmField
    var selectedGoods: Piecebean? = null

    @JvmField
    var payDialog: Dialog? = null

    override fun getLayoutId(): Int = R.layout.activity_mymoney

    override fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        val money = AccountManager.getInstance().money
        findViewById<TextView>(R.id.money).text = if (money.isNullOrEmpty()) "0" else money
    }
}
