package com.zentanex.social.components.profile.setup

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets

/** The setup screen's content under the window insets it draws within. */
@Composable
fun SetupProfileInsetsContent(activity: SetupProfileActivity) {
    // The profile content is built inside ProvideWindowInsets, so it renders within the
    // insets provider.
    ProvideWindowInsets(
        false,
        true,
    ) {
        SetupProfileContent(activity)
    }
}
