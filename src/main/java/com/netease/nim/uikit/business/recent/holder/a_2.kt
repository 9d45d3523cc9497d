package com.netease.nim.uikit.business.recent.holder

import ui.DailyCheckInFragment

/**
 * A task holding a screen and a number; kind picks the action. 1: after the daily check-in list is
 * shown (target: the DailyCheckInFragment, number: the index of the day whose reward was received,
 * -1 for none): that day's text reads 已领取.
 */
class a_2(val target: Any, val number: Int, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val fragment = target as DailyCheckInFragment
                val dayTexts = listOf(fragment.dayText0, fragment.dayText1, fragment.dayText2,
                    fragment.dayText3, fragment.dayText4, fragment.dayText5)
                dayTexts.getOrNull(number)?.text = "已领取"
            }
        }
    }
}
