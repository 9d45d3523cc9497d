// Part of the NetEase IM UIKit stand-in (see api/NimUIKit.kt): the one-to-one chat screen. It lists
// the messages of the session with the peer and sends text through the IM SDK stand-in.
package com.netease.nim.uikit.business.session.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class P2PMessageActivity : AppCompatActivity() {
    private lateinit var account: String
    private lateinit var list: LinearLayout
    private val incoming = Observer<List<IMMessage>> { messages ->
        if (messages.any { it.sessionId == account || it.fromAccount == account }) refresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        account = intent.getStringExtra(EXTRA_ACCOUNT).orEmpty()
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply {
            text = UserInfoHelper.getUserName(account)
            textSize = 18f
            setPadding(32, 32, 32, 32)
        })
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ScrollView(this).apply { addView(list) }, LinearLayout.LayoutParams(-1, 0, 1f))
        val input = EditText(this).apply { hint = "输入消息" }
        val send = Button(this).apply { text = "发送" }
        root.addView(LinearLayout(this).apply {
            addView(input, LinearLayout.LayoutParams(0, -2, 1f))
            addView(send)
        })
        setContentView(root)
        send.setOnClickListener {
            val text = input.text.toString()
            if (text.isBlank()) return@setOnClickListener
            val message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text)
            NIMClient.getService(MsgService::class.java).sendMessage(message, false)
                .setCallback(object : RequestCallback<Void?> {
                    override fun onSuccess(param: Void?) {
                        input.setText("")
                        refresh()
                    }

                    override fun onFailed(code: Int) {
                        Toast.makeText(this@P2PMessageActivity, "发送失败($code)", Toast.LENGTH_SHORT).show()
                    }

                    override fun onException(exception: Throwable?) {}
                })
        }
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(incoming, true)
        refresh()
    }

    override fun onDestroy() {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(incoming, false)
        super.onDestroy()
    }

    /** One row per message between the signed-in account and the peer, oldest first. */
    private fun refresh() {
        val me = AuthService.account
        val messages = synchronized(NimServer) {
            NimServer.messages.filter {
                it.sessionType == SessionTypeEnum.P2P &&
                    ((it.fromAccount == me && it.sessionId == account) || (it.fromAccount == account && it.sessionId == me))
            }.sortedBy { it.time }
        }
        list.removeAllViews()
        messages.forEach {
            list.addView(TextView(this).apply {
                text = (if (it.fromAccount == me) "我" else UserInfoHelper.getUserName(account)) + "：" + it.content
                setPadding(32, 16, 32, 16)
            })
        }
    }

    companion object {
        const val EXTRA_ACCOUNT = "account"
        /** Whether the peer is a VIP, as the host app passes it ("1" means not a VIP). */
        const val EXTRA_VIP = "vip"

        @JvmStatic
        fun start(context: Context, account: String?, vip: String?) {
            context.startActivity(
                Intent(context, P2PMessageActivity::class.java)
                    .putExtra(EXTRA_ACCOUNT, account)
                    .putExtra(EXTRA_VIP, vip)
            )
        }
    }
}
