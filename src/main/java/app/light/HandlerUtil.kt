package app.light

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * The light screens' main-thread handler. Message arg1 10 is a light put by the user, its obj the
 * light's text: the handler keeps those texts in putLights, oldest first.
 */
object HandlerUtil {
    const val PUT_LIGHT = 10

    @JvmStatic
    val putLights = ArrayList<String>()

    private val handler = Handler(Looper.getMainLooper()) { message ->
        if (message.arg1 == PUT_LIGHT) {
            putLights.add(message.obj.toString())
        }
        true
    }

    @JvmStatic
    fun sendMessage(message: Message): Boolean = handler.sendMessage(message)
}
