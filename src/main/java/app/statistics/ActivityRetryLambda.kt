package app.statistics

import androidx.compose.runtime.Composable
import com.zentanex.social.components.statistics.StreamerStatisticsActivity

/**
 * Re-runs renderContent. In source form the Compose compiler makes renderContent's restart itself,
 * so the screen does not need this; updated is the changed value the compiled restart carried.
 */
class ActivityRetryLambda(
    val activity: StreamerStatisticsActivity,
    val updated: Int
) {
    @Composable
    operator fun invoke() {
        StreamerStatisticsActivity.renderContent(activity)
    }
}
