package voicerecord

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Padding above, in dp. */
fun Modifier.paddingTop(dp: Int): Modifier = padding(top = dp.dp)

/** Padding below, in dp. */
fun Modifier.paddingBottom(dp: Int): Modifier = padding(bottom = dp.dp)
