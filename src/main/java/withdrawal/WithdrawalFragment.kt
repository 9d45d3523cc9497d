package withdrawal

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api.SignedForm
import app.network.AccountManager
import app.network.RetrofitClient
import com.bumptech.glide.Glide
import com.fentenex.iris.common.api.data.GreetingUser
import click.PageClickListener
import com.momovvlove.mm.R
import com.netease.nim.uikit.common.ui.dialog.AlertDialog
import kotlinx.coroutines.launch
import response.toJsonModel

/** The free picks left today, the price of one more and the balance (api/bottle/bottleconfig). */
class BottleConfig(val free: Int, val price: Int, val money: String)

/**
 * The 漂流瓶 (drift bottle) page of the home tab (ui.StartFragment) and of PiaoActivity: pick a
 * bottle (api/bottle/getbottle) and greet its owner (api/bottle/touchher). dialog is the page's
 * balance dialog while it shows (its wallet button: PageClickListener kind 9).
 */
class WithdrawalFragment : Fragment() {
    lateinit var binding: FragmentWithdrawalBinding
    lateinit var dialog: Dialog
    private var owner: GreetingUser? = null

    private val api get() = RetrofitClient.getInstance().apiService

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWithdrawalBinding(inflater.inflate(R.layout.fragment_withdrawal, container, false))
        binding.pickView.setOnClickListener { pick() }
        binding.greetView.setOnClickListener { greet() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        loadConfig()
    }

    /** The prompt line: the free picks left today, or the price of one. */
    private fun loadConfig() {
        viewLifecycleOwner.lifecycleScope.launch {
            val config = api.getBottleConfig(SignedForm.of()).toJsonModel<BottleConfig>()?.data ?: return@launch
            AccountManager.getInstance().setMoney(config.money)
            (binding.promptView as TextView).text =
                if (config.free > 0) "今日还可免费捡${config.free}次" else "捡一次${config.price}钻石"
            binding.promptView.visibility = View.VISIBLE
        }
    }

    private fun pick() {
        viewLifecycleOwner.lifecycleScope.launch {
            val reply = api.getBottle(SignedForm.of()).toJsonModel<GreetingUser>()
            val user = reply?.data
            if (reply?.code != 1 || user == null) return@launch fail(reply?.msg)
            owner = user
            Glide.with(binding.avatarView).load(user.head_img_url).into(binding.avatarView)
            binding.nicknameView.text = user.nickname
            binding.greetView.text = "打招呼"
            binding.bottleView.visibility = View.VISIBLE
            loadConfig()
        }
    }

    private fun greet() {
        val user = owner ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val reply = api.touchBottle(SignedForm.of("other_user_id" to user.user_id)).toJsonModel<Any>()
            if (reply?.code == 1) binding.greetView.text = "已打招呼"
            Toast.makeText(requireContext(), reply?.msg ?: "网络错误", Toast.LENGTH_SHORT).show()
        }
    }

    /** A short balance opens the balance dialog, as NewDetailsActivity does; anything else is a toast. */
    private fun fail(msg: String?) {
        if (msg?.contains("余额") != true) {
            Toast.makeText(requireContext(), msg ?: "网络错误", Toast.LENGTH_SHORT).show()
            return
        }
        if (!::dialog.isInitialized) {
            dialog = AlertDialog.Builder(requireContext())
                .setContentView(R.layout.yue_item)
                .setText(R.id.tv_msg, msg)
                .fullWidth()
                .setOnClickListener(R.id.mYu_buzu, PageClickListener(this, 9))
                .create()
        }
        dialog.show()
    }
}
