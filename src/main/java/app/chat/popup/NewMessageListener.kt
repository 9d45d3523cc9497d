package app.chat.popup

import livedata.LiveEvent

/**
 * Carries each resolved Msg from NewMessageJob to its observers.
 */
class NewMessageListener {
    val messageEvents = LiveEvent<Msg>()
}
