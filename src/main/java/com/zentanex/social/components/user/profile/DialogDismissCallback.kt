/*
 * Wraps a Boolean callback as a no-argument function that always passes false.
 */
package com.zentanex.social.components.user.profile

class DialogDismissCallback(private val callback: (Boolean) -> Unit) : Function0<Unit> {

    override fun invoke() {
        callback.invoke(false)
    }
}
