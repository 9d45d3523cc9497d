/*
 * Lays out a dialog as two layers stacked in one Box. The body layer is a background image above a
 * white card that holds the caller's main content. The header layer is a top image above the
 * caller's top content. The header layer is declared second, so it is drawn over the body.
 */
package com.zentanex.social.components.user.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.momovvlove.mm.R

/**
 * Holds the two composable slots; calling the instance like a function during composition draws
 * the whole layout.
 */
class DialogLayoutContent(
    private val content: @Composable () -> Unit,
    private val topContent: @Composable () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Box draws its children in declaration order, both aligned to TopCenter, so the header
        // column ends up on top; the 40.dp side padding narrows both layers equally.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp), contentAlignment = Alignment.TopCenter,
            content = {
                // Dialog body: background image followed by the card holding the main content
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The 53.dp top padding pushes the body down so the header image overlaps it;
                    // the white background shows through transparent areas, and FillWidth scales
                    // the image to the column width.
                    Image(
                        painter = painterResource(id = R.drawable.profile_dialog_bg),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 53.dp)
                            .background(Color.White)
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillWidth,
                    )
                    // Only the bottom corners are rounded, so the card's square top meets the
                    // image above it with no gap in the outline.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                Color.White,
                                RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 0.dp,
                                    bottomEnd = 20.dp,
                                    bottomStart = 20.dp
                                )
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        content()
                    }
                }
                // Header drawn over the top of the body
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.profile_dialog_top),
                        contentDescription = null,
                    )
                    // Top content sits under the header image in the same centered column, so it
                    // is placed relative to the header rather than the body.
                    topContent()
                }
            }
        )
    }
}
