/*
 * Renders the profile setup screen by calling the activity's own ProfileContent and passing the
 * activity to it.
 */
package com.zentanex.social.components.profile.setup

import androidx.compose.runtime.Composable

/** The setup screen's content. */
@Composable
fun SetupProfileContent(activity: SetupProfileActivity) {
    activity.ProfileContent(activity)
}
