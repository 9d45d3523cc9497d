/*
 * Builds a fresh ExoPlayer on each play() call for one audio URL. play releases any previous
 * player and stores the new listener. stop is reached from the clip ending, a player error, the
 * owner's destruction or a direct call. It releases the player, then takes the listener and clears
 * it before calling it, so each stored listener hears at most once.
 */
package playback

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/** Plays one audio URL at a time; it stops with the owner's lifecycle. */
class PlaybackHelper {

    /** Told once per play() when the clip ends, fails or is stopped. */
    fun interface OnCompletionListener {
        fun onCompletion()
    }

    private var player: SimpleExoPlayer? = null
    private var listener: OnCompletionListener? = null
    private var observedOwner: LifecycleOwner? = null

    fun play(context: Context, owner: LifecycleOwner, url: String?, listener: OnCompletionListener) {
        release()
        // The previous listener is dropped without being told, so starting a new clip does not
        // fire the old completion.
        this.listener = null
        if (url.isNullOrEmpty()) {
            listener.onCompletion()
            return
        }
        this.listener = listener
        val exoPlayer = SimpleExoPlayer.Builder(context.applicationContext).build()
        player = exoPlayer
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) stop()
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                stop()
            }
        })
        // A destroy observer is registered only when the owner changes, so repeated plays from one
        // screen do not add more observers.
        if (observedOwner !== owner) {
            observedOwner = owner
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    stop()
                }
            })
        }
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        exoPlayer.play()
    }

    fun stop() {
        release()
        // Taken and cleared before the call, so a listener that starts a new play() from
        // onCompletion keeps its new listener in place.
        val done = listener
        listener = null
        done?.onCompletion()
    }

    private fun release() {
        player?.release()
        player = null
    }
}
