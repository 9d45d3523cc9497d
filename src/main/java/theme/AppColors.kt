package theme

import androidx.compose.ui.graphics.Color

/** Colours the Compose screens share. */
object AppColors {
    val primary = Color(0xFFFC6573)
    val primaryText = Color(0xFF333333)
    val sectionTitle = Color(0xFF333333)
    val hint = Color(0xFF999999)
    val line = Color(0xFFEEEEEE)
    val black = Color(0xFF000000)
    val white = Color(0xFFFFFFFF)
    val chipBackground = Color(0xFFF6F6F6)
}
