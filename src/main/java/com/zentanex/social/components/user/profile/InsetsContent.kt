/*
 * Composable root that wraps ProfileContent in ProvideWindowInsets, so the profile screen drawn by
 * the activity can read window insets.
 */
package com.zentanex.social.components.user.profile

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets

class InsetsContent(private val activity: UserProfileActivity) {
    @Composable
    operator fun invoke() {
            ProvideWindowInsets(
                content = { ProfileContent(activity)() },
            )
    }
}
