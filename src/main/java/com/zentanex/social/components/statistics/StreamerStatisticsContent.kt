package com.zentanex.social.components.statistics

import q0.g_2

class StreamerStatisticsContent(val activity: StreamerStatisticsActivity) : Function2<g_2, Int, Unit> {
    override fun invoke(composer: g_2, changed: Int) {
        // The body is skipped only when changed masked with 0xb equals 2 and j() returns true.
        if (((changed and 0xb) xor 2) != 0 || !composer.j()) {
            // A fixed 8 is passed, and the incoming changed value is not forwarded.
            StreamerStatisticsActivity.renderContent(activity, composer, 8)
        } else {
            composer.G()
        }
    }
}
