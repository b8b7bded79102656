/*
 * Draws the Material 3 pull-to-refresh indicator at the top centre of its enclosing box, tinted
 * with the brand colour. A pull state and a refreshing flag held in state drive it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BoxScope.HomePullRefreshIndicator(
    pullToRefreshState: PullToRefreshState,
    isRefreshing: MutableState<Boolean>,
) {
    // Reading isRefreshing.value during composition subscribes this composable to the flag, so
    // changing the flag recomposes the indicator.
    PullToRefreshDefaults.Indicator(
        state = pullToRefreshState,
        isRefreshing = isRefreshing.value,
        modifier = Modifier.align(Alignment.TopCenter),
        color = AppColors.brandPrimary,
    )
}
