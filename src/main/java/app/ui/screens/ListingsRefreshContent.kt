/*
 * Chooses one of three bodies for the listings area: placeholder rows during a first load, the
 * empty view when there is nothing to show, or the sectioned list. While isRefreshing is true, the
 * loading check is skipped, so a refresh keeps the current list visible instead of swapping in
 * placeholders.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.calvatix.shared.models.Listing

@Composable
private fun BoxScope.ListingsRefreshContent(
    hasContent: Boolean,
    isLoading: Boolean,
    emptyContent: () -> Unit,
    items: List<Listing>,
    onEditClick: (Listing) -> Unit,
    onDeleteClick: (Listing) -> Unit,
    sections: List<ListingSection<Listing>>,
    onRelistClick: (Listing) -> Unit,
    onMarkSoldClick: (Listing) -> Unit,
    onPauseClick: (Listing) -> Unit,
    isRefreshing: MutableState<Boolean>
) {
    // Example: isLoading true with isRefreshing true falls through to the later branches, so a
    // pull-to-refresh never blanks the list.
    if (isLoading && !isRefreshing.value) {
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            listingPlaceholderItems()
        }
    } else if (!hasContent) {
        // Reached only when there is no content and the first condition fails.
        emptyMyListingsView(emptyContent)
    } else {
        // The sectioned content lambda is rebuilt only when a list or a callback changes identity.
        val sectionedContent = remember(items, sections, onEditClick, onDeleteClick, onRelistClick, onMarkSoldClick, onPauseClick) {
            SectionedListContent(
                items, sections, onEditClick, onDeleteClick,
                onRelistClick, onMarkSoldClick, onPauseClick
            )
        }
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            content = sectionedContent
        )
    }
}
