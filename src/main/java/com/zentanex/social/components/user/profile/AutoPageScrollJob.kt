package com.zentanex.social.components.user.profile

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.delay

// Moves to the next page every 3 seconds, wrapping back to the first page after the last one.
@OptIn(ExperimentalPagerApi::class)
suspend fun autoScrollPages(state: PagerState) {
    if (state.pageCount <= 0) return
    delay(3000)
    do {
        // With 3 pages the order is 0, 1, 2, 0.
        val targetPage = if (state.currentPage < state.pageCount - 1) {
            state.currentPage + 1
        } else {
            0
        }
        state.animateScrollToPage(targetPage)
        // The page count can drop to zero during the animation, so this stops the loop.
        if (state.pageCount <= 0) return
        delay(3000)
    } while (true)
}
