// Part of the NetEase IM UIKit stand-in (see api/NimUIKit.kt): the one-to-one chat screen. It shows the
// peer's latest name and card (MessageViewModel), lists the messages of the session with the peer and
// sends text through the IM SDK stand-in once the message is paid for (ChatConfigHelper).
package com.netease.nim.uikit.business.session.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Consumer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.RechargeDialogs
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.list.MsgAdapter
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.extension.UserInfoAttachment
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
    private lateinit var adapter: MsgAdapter
    private lateinit var list: RecyclerView
    /** The peer's card, first in the list once the peer's latest info is in. */
    private var card: IMMessage? = null
    /** The tips billing gave, after the messages; kept by this screen only. */
    private val tips = ArrayList<IMMessage>()
    private val incoming = Observer<List<IMMessage>> { messages ->
        if (messages.any { it.sessionId == account || it.fromAccount == account }) refresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        account = intent.getStringExtra(EXTRA_ACCOUNT).orEmpty()
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val title = TextView(this).apply {
            text = UserInfoHelper.getUserName(account)
            textSize = 18f
            setPadding(32, 32, 32, 32)
        }
        root.addView(title)
        adapter = MsgAdapter(Container(this, account, SessionTypeEnum.P2P))
        list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@P2PMessageActivity).apply { stackFromEnd = true }
        }
        list.adapter = adapter
        root.addView(list, LinearLayout.LayoutParams(-1, 0, 1f))
        val input = EditText(this).apply { hint = "输入消息" }
        val send = Button(this).apply { text = "发送" }
        root.addView(LinearLayout(this).apply {
            addView(input, LinearLayout.LayoutParams(0, -2, 1f))
            addView(send)
        })
        setContentView(root)
        val model = ViewModelProvider(this, MessageViewModelFactory(account))[MessageViewModel::class.java]
        model.observableUserInfo.observe(this) { info ->
            title.text = info.nickname ?: account
            card = IMMessage(account, SessionTypeEnum.P2P, account, "").also { it.attachment = UserInfoAttachment(info) }
            refresh()
        }
        send.setOnClickListener {
            val text = input.text.toString()
            if (text.isBlank()) return@setOnClickListener
            // A message that can't be paid for is not sent.
            ChatConfigHelper.consume(model.scope, account, Consumer { (paid, tip) ->
                if (!paid) return@Consumer RechargeDialogs.INSTANCE.showRechargeDialog(this)
                if (tip.isNotEmpty()) tips += IMMessage(account, SessionTypeEnum.P2P, "", tip)
                send(text) { input.setText("") }
            })
        }
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(incoming, true)
        refresh()
    }

    /** The session is read while it shows. */
    override fun onResume() {
        super.onResume()
        NIMClient.getService(MsgService::class.java).clearUnreadCount(account, SessionTypeEnum.P2P)
    }

    private fun send(text: String, sent: () -> Unit) {
        val message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text)
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
            .setCallback(object : RequestCallback<Void?> {
                override fun onSuccess(param: Void?) {
                    sent()
                    refresh()
                }

                override fun onFailed(code: Int) {
                    Toast.makeText(this@P2PMessageActivity, "发送失败($code)", Toast.LENGTH_SHORT).show()
                }

                override fun onException(exception: Throwable?) {}
            })
    }

    override fun onDestroy() {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(incoming, false)
        super.onDestroy()
    }

    /**
     * The card, then the messages between the signed-in account and the peer, oldest first, then the
     * tips; the list shows its end.
     */
    private fun refresh() {
        val me = AuthService.account
        val messages = synchronized(NimServer) {
            NimServer.messages.filter {
                it.sessionType == SessionTypeEnum.P2P &&
                    ((it.fromAccount == me && it.sessionId == account) || (it.fromAccount == account && it.sessionId == me))
            }.sortedBy { it.time }
        }
        adapter.data.clear()
        card?.let { adapter.data += it }
        adapter.data += messages
        adapter.data += tips
        adapter.notifyDataSetChanged()
        list.post { list.scrollToPosition(adapter.itemCount - 1) }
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
