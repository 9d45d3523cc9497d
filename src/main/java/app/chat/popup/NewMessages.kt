/*
 * Wraps the LiveEvent on which NewMessageJob publishes each built tip.
 */
package app.chat.popup

import livedata.LiveEvent

class NewMessages {
    val messageEvents = LiveEvent<Msg>()
}
