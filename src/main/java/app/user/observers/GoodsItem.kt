/*
 * Wraps one GoodsInfo as display-ready values for a goods list cell, with a selection flag.
 */
package app.user.observers

import androidx.databinding.ObservableBoolean
import com.zentanex.social.bean.GoodsInfo
import common.UiHelpers

class GoodsItem(
    val viewModel: VipViewModel?,
    raw: GoodsInfo
) {
    val goodsId = raw.goodsid
    /**
     * A missing or non-numeric price becomes 0.0, while priceText still shows the raw string or
     * only the currency sign.
     */
    val price = raw.price?.toDoubleOrNull() ?: 0.0
    /**
     * On a 360 dp screen, (360 - 60) / 3 gives 100 dp per item before dp conversion.
     */
    val itemWidth = UiHelpers.dp(((UiHelpers.screenWidthDp() - 60) / 3f).toInt())
    val labelText = when (raw.label_type) {
        "1" -> "限时"
        "2" -> "特惠"
        "3" -> "人气推荐"
        else -> ""
    }
    val name = raw.name
    val priceText = "¥${raw.price.orEmpty()}"
    val priceWriting = raw.pricewriting
    val dayPriceWriting = raw.daypricewriting
    val firstChargeText = "送${raw.first_charge}钻"

    // Whether this item is currently selected.
    val selected = ObservableBoolean()
}
