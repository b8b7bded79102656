/*
 * Picks one of three bodies from two caller-owned inputs: a centred spinner, an empty-state view,
 * or a scrolling list of UserReportCard entries. The view changes only when the caller recomposes
 * it with new values.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.calvatix.shared.models.ListingReport

/**
 * My Reports content body.
 * Shows a full-screen loading spinner while loading,
 * then either the empty-state or the report list.
 */
@Composable
internal fun MyReportsContent(
    modifier: Modifier,
    paddingValues: PaddingValues,
    items: List<ListingReport>,
    isLoading: Boolean
) {
    // Padding is applied before background, so the background colour fills only the inset area and
    // the padded margin shows whatever lies behind this column.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(AppColors.appBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Loading is checked first, so even a non-empty items list stays hidden behind the spinner
        // until isLoading turns false.
        if (isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = AppColors.brandPrimary
                )
            }
        } else if (items.isEmpty()) {
            // This branch is reached only when loading has finished and the list has zero reports.
            EmptyMyReportsView()
        } else {
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each report becomes one card; no key is given, so cards are tracked by their
                // position in the list.
                items(items) { report ->
                    UserReportCard(report)
                }
            }
        }
    }
}
