package com.zentanex.social.bean

/**
 * A streamer's statistics: outgoing calls (faqi made, success connected, success_rate), incoming
 * calls (jietong received, jietongcg answered, jietong_rate), earnings and online time.
 */
class StreamerStatisticsBean(
    val success_rate: String? = null,
    val faqi: Int = 0,
    val success: Int = 0,
    val jietong_rate: String = "-",
    val jietong: Int = 0,
    val jietongcg: Int = 0,
    val last_week_money: String = "0",
    val week_money: String = "0",
    val yesterday_money: String = "0",
    val today_money: String = "0",
    val user_duration: String? = null,
    val today_reply_rate: String? = null,
)
