package app.statistics

import androidx.compose.runtime.Composer
import com.zentanex.social.components.statistics.StreamerStatisticsActivity

class ActivityRetryLambda(
    val activity: StreamerStatisticsActivity,
    val updated: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit of the captured flags. The composer's own changed value is not used.
        StreamerStatisticsActivity.renderContent(activity, composer, updated or 1)
    }
}
