/*
 * Lays out a listing's details as a column padded 16dp on all sides. A seller card sits above a
 * content card, 12dp apart. The content card gets the listing, its description and the caller's
 * click handler.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calvatix.shared.models.Listing

@Composable
fun LazyItemScope.ListingDetailItem(listing: Listing, onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)) {
        SellerCard(listing)
        ListingContentCard(listing, listing.description, onClick)

    }
}
