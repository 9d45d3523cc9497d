/*
 * Shows the invite screen, copies the displayed invite code and switches between three detail
 * panels, and links to the withdrawal, rule and code-entry screens. On load, initData makes two
 * independent requests: the invite config through UserApi, and the signed invite-detail list
 * through RetrofitClient, each handled by its own callback holding this activity. selectTab keeps
 * exactly one of the three panels visible by first resetting all tabs and panels and then
 * restyling only the chosen one. copyInviteCode copies to the clipboard and then calls
 * showCopySuccessDialog, which builds a fresh centred dialog on each call.
 */
package com.zentanex.social.activity.invite

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.net.InviteDetailCallback
import app.net.UserApi
import app.network.AccountManager
import app.network.ApiConstants
import app.network.RetrofitClient
import app.util.AppUtils
import com.momovvlove.mm.R
import common.DisplayUtils
import com.zentanex.social.base.BaseActivity
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import callback.InviteConfigCallback
import callback.InviteDataCallback

class InviteActivity : BaseActivity() {
    var userId: String? = null

    var inviteCode: String? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_invite
    }

    override fun initView() {
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.copy_btn).setOnClickListener { copyInviteCode() }
        findViewById<TextView>(R.id.go_invite).setOnClickListener {
            // Going to invite only closes this screen and returns to whatever is below it.
            finish()
        }
        findViewById<TextView>(R.id.withdrawal).setOnClickListener {
            startActivity(Intent(this, WithdrawalActivity::class.java))
        }
        findViewById<TextView>(R.id.profit_detail).setOnClickListener {
            // Tab ids 1, 2 and 3 match the branches in selectTab; any other id would leave every
            // panel hidden.
            selectTab(1)
        }
        findViewById<TextView>(R.id.invite_num).setOnClickListener {
            selectTab(2)
        }
        findViewById<TextView>(R.id.reward_rank).setOnClickListener {
            selectTab(3)
        }
        findViewById<TextView>(R.id.activity_rule).apply {
            // Setting flags replaces every existing paint flag with underline alone, and the next
            // line then turns anti-aliasing back on.
            paint.apply {
                flags = Paint.UNDERLINE_TEXT_FLAG
                isAntiAlias = true
            }
        }.setOnClickListener {
            startActivity(Intent(this, ActivityRuleActivity::class.java))
        }
        findViewById<TextView>(R.id.share_btn).setOnClickListener {
        }
        findViewById<TextView>(R.id.edit_invite_code).setOnClickListener {
            startActivity(Intent(this, EditInviteCodeActivity::class.java))
        }
    }

    override fun initData(saveInstanceState: Bundle?) {
        UserApi.fetchInviteConfig(InviteConfigCallback(this))
        val callback = InviteDataCallback(this)
        // The user id is read once, and the same value goes into both the signature and the
        // user_id field, so the two always agree.
        val currentUserId = AccountManager.getInstance().getUserId()
        // the signature covers the sign key, the request fields and the version
        val builder = StringBuilder().append("YOUR_SIGN_KEY")
        val channel = ApiConstants.channel
        builder.append(channel).append(currentUserId)
        val version = ApiConstants.baseUrl
        // The version goes last, then the whole is hashed and upper-cased.
        val sig = AppUtils.md5(builder.append(version).toString()).uppercase()
        // The map's order does not matter to the server check; only the fixed append order above
        // decides sig, so a new field must go into both the map and the builder.
        val map = HashMap<String, String>()
        map["channel"] = channel
        map["user_id"] = currentUserId
        map["sig"] = sig
        map["version"] = version
        // Work runs on the io scheduler and results come back on the main thread, so
        // InviteDetailCallback and the InviteDataCallback it wraps can touch views.
        RetrofitClient.getInstance().getApiService().getInviterDetailList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InviteDetailCallback(callback))
    }

    fun copyInviteCode() {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip takes the text shown in the invite_code view, not the inviteCode field, so
        // whatever the screen shows is what gets copied.
        val clip = ClipData.newPlainText(null, findViewById<TextView>(R.id.invite_code).text.toString())
        clipboardManager.setPrimaryClip(clip)
        showCopySuccessDialog()
    }

    /**
     * For example, selectTab(2) first makes all three tabs white with invite_select_tab_bg and
     * hides all three panels, then gives invite_num black text with invite_unselect_tab_bg and
     * shows invite_user_num.
     */
    fun selectTab(id: Int) {
        findViewById<TextView>(R.id.profit_detail).apply {
            setTextColor(resources.getColor(R.color.white))
            background = resources.getDrawable(R.mipmap.invite_select_tab_bg)
        }
        findViewById<TextView>(R.id.invite_num).apply {
            setTextColor(resources.getColor(R.color.white))
            background = resources.getDrawable(R.mipmap.invite_select_tab_bg)
        }
        findViewById<TextView>(R.id.reward_rank).apply {
            setTextColor(resources.getColor(R.color.white))
            background = resources.getDrawable(R.mipmap.invite_select_tab_bg)
        }
        findViewById<View>(R.id.invite_profit_detail).visibility = View.GONE
        findViewById<View>(R.id.invite_user_num).visibility = View.GONE
        findViewById<View>(R.id.invite_reward_rank).visibility = View.GONE
        when (id) {
            1 -> {
                findViewById<TextView>(R.id.profit_detail).apply {
                    setTextColor(resources.getColor(R.color.black))
                    background = resources.getDrawable(R.mipmap.invite_unselect_tab_bg)
                }
                findViewById<View>(R.id.invite_profit_detail).visibility = View.VISIBLE
            }
            2 -> {
                findViewById<TextView>(R.id.invite_num).apply {
                    setTextColor(resources.getColor(R.color.black))
                    background = resources.getDrawable(R.mipmap.invite_unselect_tab_bg)
                }
                findViewById<View>(R.id.invite_user_num).visibility = View.VISIBLE
            }
            3 -> {
                findViewById<TextView>(R.id.reward_rank).apply {
                    setTextColor(resources.getColor(R.color.black))
                    background = resources.getDrawable(R.mipmap.invite_unselect_tab_bg)
                }
                findViewById<View>(R.id.invite_reward_rank).visibility = View.VISIBLE
            }
        }
    }

    fun showCopySuccessDialog() {
        val mDialog = Dialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_copy_success, null, false)
        mDialog.setContentView(view)
        mDialog.setCancelable(true)
        mDialog.setCanceledOnTouchOutside(true)
        view.findViewById<TextView>(R.id.ok).setOnClickListener { mDialog.dismiss() }
        // The window can be null, and then lp stays null and every size and style step is skipped
        // by the checks below.
        val dialogWindow: Window? = mDialog.window
        var lp: WindowManager.LayoutParams? = null
        if (dialogWindow != null) {
            lp = dialogWindow.attributes
        }
        if (lp != null) {
            // 300 is converted from dp to pixels, so the dialog has the same physical width on any
            // screen density.
            lp.width = DisplayUtils.dp2px(300f)
        } // 设置宽度
        if (lp != null) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        dialogWindow?.setGravity(Gravity.CENTER)
        // Attributes are assigned back to the window so that the changed width and height take
        // effect.
        dialogWindow?.attributes = lp
        // A transparent window background lets the inflated layout's own shape and colours show
        // without the default dialog frame.
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogWindow?.setWindowAnimations(R.style.MyDialogStyle)
        mDialog.show()
    }
}
