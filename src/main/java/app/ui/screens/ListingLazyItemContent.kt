/*
 * Renders one lazy-list item by picking a row or card layout from the variant number. It looks up
 * the listing at the given index, and every layout gets a click handler that forwards that
 * listing's id.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.RecentListingRow
import com.calvatix.shared.models.Listing

internal class ListingLazyItemContent(
    // Selects which row layout is rendered for each listing
    private val variant: Int,
    private val listings: List<Listing>,
    private val onListingClick: (String) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must lie inside listings, or the lookup throws.
        val listing = listings[index]
        // 0, 1 and 2 pick specific layouts. Any other value, including a negative one, falls
        // through to SearchResultRow.
        when (variant) {
            // When a listing's id is null, the click does nothing because let never runs.
            0 -> RecentListingRow(
                listing = listing,
                onClick = { listing.id?.let(onListingClick) }
            )

            1 -> RefinedListingRow(
                listing = listing,
                onClick = { listing.id?.let(onListingClick) }
            )

            2 -> FavoriteListingCard(
                listing = listing,
                onClick = { listing.id?.let(onListingClick) }
            )

            else -> SearchResultRow(
                listing = listing,
                onClick = { listing.id?.let(onListingClick) }
            )
        }
    }
}
