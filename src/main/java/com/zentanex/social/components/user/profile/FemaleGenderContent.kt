/*
 * Composable content that draws a drawable icon with 1 dp end padding, then passes the activity
 * and the fixed label "女" to UserProfileActivity.showGenderText to render beside it.
 */
package com.zentanex.social.components.user.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.momovvlove.mm.R

class FemaleGenderContent(private val activity: UserProfileActivity) {
    @Composable
    operator fun invoke() {
            Image(
                painterResource(R.drawable.icon_nv),
                null,
                Modifier.padding(end = 1.dp),
            )

            UserProfileActivity.showGenderText(activity, "女")
    }
}
