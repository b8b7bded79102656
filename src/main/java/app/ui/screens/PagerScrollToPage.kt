/*
 * Animates the pager to the page at index, suspending until finished.
 */
package app.ui.screens

import androidx.compose.foundation.pager.PagerState

private suspend fun PagerScrollToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
