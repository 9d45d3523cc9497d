/*
 * Starts autoScrollPages in a new coroutine on the given scope and returns at once; scrolling
 * stops when the scope is cancelled or the pager has no pages.
 */
package com.zentanex.social.components.user.profile

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
fun launchAutoScroll(scope: CoroutineScope, state: PagerState) {
    scope.launch {
        autoScrollPages(state)
    }
}
