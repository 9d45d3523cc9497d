package com.zentanex.social.bean

/** A VIP term on sale (api/chat/goodslist, type 2): label_type "1" 限时, "2" 特惠, "3" 人气推荐. */
class GoodsInfo(
    val goodsid: String?, val price: String?, val label_type: String?, val name: String?,
    val pricewriting: String?, val daypricewriting: String?, val first_charge: String?,
)
