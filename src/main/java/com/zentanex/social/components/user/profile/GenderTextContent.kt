/*
 * Composable wrapper that stores an activity and a label, and on invocation passes both to
 * UserProfileActivity.showGenderText.
 */
package com.zentanex.social.components.user.profile

import androidx.compose.runtime.Composable

class GenderTextContent(
    private val activity: UserProfileActivity,
    private val text: String,
) {
    @Composable
    operator fun invoke() {
            UserProfileActivity.showGenderText(activity, text)
    }
}
