/*
 * Composable wrapper that lets the activity call renderContent for itself as content().
 */
package com.zentanex.social.components.statistics

import androidx.compose.runtime.Composable

class StreamerStatisticsContent(val activity: StreamerStatisticsActivity) {
    @Composable
    operator fun invoke() {
        StreamerStatisticsActivity.renderContent(activity)
    }
}
