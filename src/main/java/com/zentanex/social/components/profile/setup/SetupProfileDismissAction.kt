/*
 * Wraps a callback as a no-argument function that always calls it with false.
 */
package com.zentanex.social.components.profile.setup

class SetupProfileDismissAction(val callback: (navigation: Boolean) -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback(false)
    }
}
