/*
 * Holds one shared piece of button content for a RowScope: an icon from R.drawable.next_msg, then
 * the label padded 3 dp after it, in a fixed colour at the app's button text size. It has no click
 * handling of its own.
 */
package voicerecord

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.momovvlove.mm.R
import theme.AppTextSizes

object VoiceButtonHolder {
    val buttonContent: @Composable RowScope.() -> Unit = {

        Image(painterResource(R.drawable.next_msg), null)

        Text("换一个", Modifier.padding(start = 3.dp), Color(0xFFFF8383), AppTextSizes.button)
    }
}
