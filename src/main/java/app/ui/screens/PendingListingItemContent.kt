/*
 * Renders the pending listing at a lazy-list index as a card, with both click callbacks bound to
 * that listing.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.calvatix.shared.models.PendingListing

class PendingListingItemContent(
    private val listings: List<PendingListing>,
    private val onPrimaryClick: (PendingListing) -> Unit,
    private val onSecondaryClick: (PendingListing) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // Throws if index is outside listings.
        val listing = listings[index]
        // Keyed on callback and listing, so the same lambda is reused until either one changes.
        val onPrimary = remember(onPrimaryClick, listing) { { onPrimaryClick(listing) } }
        val onSecondary = remember(onSecondaryClick, listing) { { onSecondaryClick(listing) } }
        pendingListingCard(
            listing = listing,
            onPrimaryClick = onPrimary,
            onSecondaryClick = onSecondary,
        )
    }
}
