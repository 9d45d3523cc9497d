package binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.momovvlove.mm.R

/** The views of layout voice_view (the voice intro): its play button, its wave and its length. */
class VoiceViewBinding(val root: View) {
    val playButton: ImageView = root.findViewById(R.id.voice_play)
    val waveView: LottieAnimationView = root.findViewById(R.id.voice_wave)
    val duration: TextView = root.findViewById(R.id.voice_duration)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): VoiceViewBinding = VoiceViewBinding(inflater.inflate(R.layout.voice_view, null, false))
    }
}
