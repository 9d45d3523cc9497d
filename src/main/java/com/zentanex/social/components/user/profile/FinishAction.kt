/*
 * A no-argument callback that closes the held activity by calling finish when invoked.
 */
package com.zentanex.social.components.user.profile

class FinishAction(private val activity: UserProfileActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
