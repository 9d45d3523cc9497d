package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** Text styles the Compose screens share. */
object AppTypography {
    val body = TextStyle(color = AppColors.primaryText, fontSize = 15.sp)
    val tagSelected = TextStyle(color = Color.White, fontSize = 14.sp)
    val tagNormal = TextStyle(color = Color(0xFF666666), fontSize = 14.sp)
    val Xs = TextStyle(color = AppColors.hint, fontSize = 12.sp)
    val Sm = TextStyle(color = AppColors.primaryText, fontSize = 14.sp)
    /** The broadcast banner's joining words; the names in it are white. */
    val broadcast = TextStyle(color = Color(0xFFFFD36B), fontSize = 12.sp)
    val title = TextStyle(color = AppColors.primaryText, fontSize = 16.sp)
    val label = TextStyle(color = AppColors.primaryText, fontSize = 15.sp)
    val input = TextStyle(color = AppColors.primaryText, fontSize = 15.sp)
    val banner = TextStyle(color = Color.White, fontSize = 13.sp)
    val tip = TextStyle(color = AppColors.hint, fontSize = 12.sp)
}
