// The backend stand-in's endpoints for VIP and payment: the goods on sale (diamond tiers and VIP
// terms), the ticker of the latest VIP members and the Alipay H5 order page. Billing is a service
// that can't be had: an order is kept unpaid and the page answers that nothing was paid, so balance
// and VIP stay as they were; only a test's own call may mark an order paid or a user VIP.
package backend

/** An order placed on the pay page: who, which goods, the price in yuan; never paid here. */
class Order(val userId: String, val goodsId: String, val price: String, val subject: String) {
    var paid = false
}

internal val orders = ArrayList<Order>()

/** The diamond tiers (type 1): goods id, price in yuan, diamonds, label ("3" popular, "2" new-comer). */
private val diamondTiers = listOf(
    listOf("1", "6", "60", ""), listOf("2", "30", "300", "3"), listOf("3", "68", "680", "2"),
    listOf("4", "128", "1280", ""), listOf("5", "328", "3280", ""), listOf("6", "648", "6480", ""),
)

/** The VIP terms (type 2): goods id, name, price in yuan, days, label ("1" 限时, "2" 特惠, "3" 人气推荐). */
private val vipTerms = listOf(
    listOf("11", "1个月", "30", "30", ""), listOf("12", "3个月", "68", "90", "3"), listOf("13", "12个月", "198", "365", "2"),
)

internal fun Backend.vipRoutes() {
    resets += { orders.clear() }
    routes["api/chat/goodslist"] = { form ->
        val id = form["user_id"].orEmpty()
        // The first charge brings a bonus of a tenth more diamonds until the user has paid once.
        val firstCharge = orders.none { it.userId == id && it.paid }
        if (users[id] == null) fail("用户不存在") else if (form["type"] == "2") ok("", mapOf("list" to vipTerms.map { (goods, name, price, days, label) ->
            mapOf("goodsid" to goods, "name" to name, "price" to price, "label_type" to label, "pricewriting" to "¥$price",
                "daypricewriting" to String.format("%.1f元/天", price.toDouble() / days.toInt()), "first_charge" to "0")
        })) else ok("", mapOf("list" to diamondTiers.map { (goods, price, diamonds, label) ->
            mapOf("goodsid" to goods, "price" to price, "pricewriting" to price, "valuewriting" to "${diamonds}钻", "label_type" to label,
                "first_type" to if (firstCharge) "1" else "0", "first_charge" to (diamonds.toInt() / 10).toString())
        }))
    }
    // The latest VIP members, newest first.
    routes["api/user/horseracelamp"] = {
        ok("", users.values.filter { it.memberType == "2" }.sortedByDescending { it.vipEnd }.take(20)
            .map { mapOf("nickname" to it.nickname, "value" to "开通了超级VIP") })
    }
    // The Alipay H5 order page (api.php?s=/alipayh5/placeOrder&price=…&goods_id=…&subject=…&user_id=…).
    routes["api.php"] = { form ->
        if (form["s"] != "/alipayh5/placeOrder" || users[form["user_id"].orEmpty()] == null) fail("订单无效") else {
            orders += Order(form["user_id"]!!, form["goods_id"].orEmpty(), form["price"].orEmpty(), form["subject"].orEmpty())
            fail("支付未完成：支付服务暂不可用，未扣款")
        }
    }
}
