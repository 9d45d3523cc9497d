/*
 * Lays out a fixed 48dp white bar as a Box with three children aligned start, center and end: the
 * back text, the title and whatever end composes. The title is centered on the bar's full width,
 * independent of the other two children.
 */
package widget

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppColors
import theme.AppTextSizes

/** A screen's top bar: "返回" closes the activity, the title sits in the middle, end on the right. */
@Composable
fun TitleBar(activity: Activity, title: String, end: @Composable () -> Unit = {}) {
    Box(
        Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(Color.White)
    ) {
        // clickable comes before padding, so the padding counts toward the tap area around "返回".
        Text(
            text = "返回",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable { activity.finish() }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            color = AppColors.primaryText,
            fontSize = AppTextSizes.button,
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = AppColors.primaryText,
            fontSize = AppTextSizes.title,
            fontWeight = FontWeight.Bold,
        )
        // end defaults to an empty lambda, which leaves this slot blank.
        Box(Modifier.align(Alignment.CenterEnd)) {
            end()
        }
    }
}
