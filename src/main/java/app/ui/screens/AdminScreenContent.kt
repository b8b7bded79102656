package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import app.theme.AppColors
import com.calvatix.shared.models.AdminUser
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.ListingReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Admin screen with a tab row over either the reports list or the users list. All mutable state
 * is hoisted to the caller, so this function only reads and writes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
 fun AdminScreenContent(
    modifier: Modifier,
    innerPadding: PaddingValues,
    selectedTab: MutableState<AdminTab>,
    reports: List<ListingReport>,
    listings: Map<String, Listing>,
    users: List<AdminUser>?,
    loading: Boolean,
    refreshing: Boolean,
    expandedReportId: MutableState<String?>,
    detailsState: MutableState<Map<String, ReportDetail>>,
    error: MutableState<String?>,
    scope: CoroutineScope,
    onResolve: (ListingReport, String, Boolean) -> Unit,
    onDismiss: (ListingReport, String) -> Unit,
    onRefresh: () -> Unit,
    onListingClick: (Listing) -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top, modifier = modifier.fillMaxSize().padding(innerPadding).background(AppColors.appBackground)) {
        // Remembered without keys so the tab row receives the same lambda on every recomposition;
        // it only writes selectedTab, which is stable.
        val onTabSelected: (AdminTab) -> Unit = remember { { tab: AdminTab -> selectedTab.value = tab } }
        // Tab counts come from the sizes of the reports and users, so they update as the lists
        // change.
        AdminTabRow(selectedTab.value, reports.size, users?.size ?: 0, onTabSelected)
        when (selectedTab.value) {
            AdminTab.REPORTS -> {
                // Handlers are rebuilt only when the scope, callback or refresh action change
                val onResolveItem: (ListingReport) -> Unit = remember(scope, onResolve, onRefresh) {
                    { item: ListingReport ->
                        scope.launch {
                            // The card turns green with its outcome until the reloaded list drops
                            // it; resolving removes the report's listing.
                            detailsState.value = detailsState.value + (item.id to ReportDetail("resolved"))
                            onResolve(item, "resolved", true)
                            error.value = null
                            onRefresh()
                        }
                    }
                }
                val onDismissItem: (ListingReport) -> Unit = remember(scope, onDismiss, onRefresh) {
                    { item: ListingReport ->
                        scope.launch {
                            // Same order as resolving: the outcome is marked, then the list
                            // refreshed.
                            detailsState.value = detailsState.value + (item.id to ReportDetail("dismissed"))
                            onDismiss(item, "dismissed")
                            error.value = null
                            onRefresh()
                        }
                    }
                }
                PullToRefreshBox(isRefreshing = refreshing, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
                    ReportsContent(reports, listings, loading, expandedReportId.value, detailsState.value, onListingClick, onResolveItem, onDismissItem)
                }
            }
            AdminTab.USERS -> {
                UsersContent(users ?: emptyList(), loading)
            }
        }
    }
}
