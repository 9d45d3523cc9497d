package theme

import androidx.compose.ui.unit.sp

/** Text sizes the Compose screens share. */
object AppTextSizes {
    val small = 12.sp
    val button = 14.sp
    val sectionTitle = 16.sp
    val title = 17.sp
    val caption = 12.sp
    val body = 15.sp
}
