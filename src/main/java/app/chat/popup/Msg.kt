/*
 * Immutable record of one tip: sender id, avatar source, name and text.
 */
package app.chat.popup

data class Msg(
    val id: String,
    val avatar: String,
    val name: String,
    val msg: String
)
