/*
 * Composable that hands all drawing to the activity's showProfileScreen method.
 */
package com.zentanex.social.components.user.profile

import androidx.compose.runtime.Composable

class ProfileContent(private val activity: UserProfileActivity) {
    @Composable
    operator fun invoke() {
            activity.showProfileScreen()
    }
}
