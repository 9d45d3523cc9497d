package app.broadcast

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zentanex.social.activity.vip.VipActivity
import com.zentanex.social.activity.wallet.MymoneyActivity
import com.zentanex.social.bean.HomeBroadcast

/** A tap on the broadcast banner: an SVIP online opens the VIP page, a gift or a recharge the wallet to recharge. */
fun handleTapRoomBroadcast(msg: HomeBroadcast, activity: FragmentActivity) {
    val screen = if (msg.type == "5") VipActivity::class.java else MymoneyActivity::class.java
    activity.startActivity(Intent(activity, screen))
}
