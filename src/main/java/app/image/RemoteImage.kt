package app.image

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.momovvlove.mm.R

/** A picture loaded from [url], cropped to fill, with corners of [radius]; [placeholder] (0: none) shows until it arrives. */
@Composable
fun RemoteImage(url: String?, modifier: Modifier, radius: Dp = 0.dp, placeholder: Int = R.drawable.nim_avatar_default) {
    AndroidView({ ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } }, modifier.clip(RoundedCornerShape(radius))) {
        Glide.with(it).load(url).placeholder(placeholder).into(it)
    }
}
