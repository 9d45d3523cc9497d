/*
 * Robolectric tests of paying from the wallet and from the VIP screen, on a fixed 360×640dp xhdpi
 * screen. Each test registers a second user with memberType "2", signs in, picks a tier and pays
 * by Alipay. It then checks the order page's URL, the unpaid order and the unchanged account.
 */
package com.momovvlove.mm

import android.view.ViewGroup
import android.webkit.WebView
import app.network.ApiConstants
import backend.Backend
import backend.orders
import com.zentanex.social.activity.start.FooQActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.net.URI
import java.net.URL

/** VIP and payment: the wallet's tiers and pay choice, the VIP screen; billing stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VipTest {
    @Test
    fun aWalletTierReachesThePayPageAndPayingLeavesTheBalanceAsItWas() {
        Host.withBackend()
        Host.register("13900139000").apply { nickname = "小红"; memberType = "2" }
        val host = Host().launcher().run().signIn()
        val me = Backend.user("13800138000")!!.apply { balance = 120 }
        host.tap("我的").tap("我的钱包").run(500).frames()
        assertTrue(host.visibleText().containsAll(listOf("120", "小红", "开通了超级VIP", "60钻", "¥6", "送6钻", "680钻", "¥68")))

        // WeChat Pay only produces a toast pointing to Alipay, and that toast is the last visible
        // text.
        host.tap("680钻").tap("立即充值").tap("微信支付")
        assertEquals("toast: 微信支付暂不可用，请选择支付宝支付", host.visibleText().last())
        host.tap("支付宝支付").run(1000)
        assertEquals(FooQActivity::class.java, host.top.javaClass)
        // The WebView is the first child of the activity's content view, and its last loaded URL
        // is the order request.
        val page = shadowOf(host.top.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl
        // Worked case: the 680钻 tier places an Alipay order with price 68 and goods_id 3, followed
        // by the signed-in user's id and ApiConstants.channel.
        assertEquals(Backend.start() + "api.php?s=/alipayh5/placeOrder&price=68&goods_id=3&subject=680钻&user_id=${me.id}&channel=${ApiConstants.channel}", page)
        // The order is kept, the page answers that nothing was paid, and the balance stays.
        assertTrue(URL(URI(page).toASCIIString()).readText().contains("支付未完成"))
        assertEquals(listOf("3" to false), orders.map { it.goodsId to it.paid })
        host.back()
        assertEquals(120, me.balance)
        assertTrue(host.visibleText().contains("120"))
    }

    @Test
    fun theVipScreenListsTheTermsAndPayingLeavesTheUserUnpaid() {
        Host.withBackend()
        Host.register("13900139000").apply { nickname = "小红"; memberType = "2" }
        val host = Host().launcher().run().signIn().tap("我的").tap("会员中心").run(1000).frames()
        assertTrue(host.visibleText().containsAll(listOf("你还不是超级SVIP", "小红", "1个月", "¥30", "3个月", "人气推荐", "12个月", "特惠")))

        host.tap("12个月").tap("立即开通").tap("支付宝支付").run(1000)
        val page = shadowOf(host.top.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl
        assertTrue(page, page.contains("placeOrder&price=198&goods_id=13&subject=12个月"))
        // toASCIIString percent-encodes the Chinese subject before URL fetches the page, whose
        // body must say that payment was not completed.
        assertTrue(URL(URI(page).toASCIIString()).readText().contains("支付未完成"))
        assertEquals(listOf("13" to false), orders.map { it.goodsId to it.paid })
        // The signed-in user stays at memberType "1", not the "2" given to 小红, so placing the
        // order grants nothing.
        assertEquals("1", Backend.user("13800138000")!!.memberType)
    }
}
