package ui

/**
 * A task holding a screen and a day's index; kind picks the action. 1: after the daily check-in list is
 * shown (target: the DailyCheckInFragment, dayIndex: the index of the day whose reward was received,
 * -1 for none): that day's text reads 已领取.
 */
class CheckInReceivedTask(val target: Any, val dayIndex: Int, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val fragment = target as DailyCheckInFragment
                val dayTexts = listOf(fragment.dayText0, fragment.dayText1, fragment.dayText2,
                    fragment.dayText3, fragment.dayText4, fragment.dayText5)
                dayTexts.getOrNull(dayIndex)?.text = "已领取"
            }
        }
    }
}
