/*
 * Renders the listing at a given index of a lazy list as a listing card. Each of the card's three
 * parameterless callbacks is bound to that same listing before it is handed over.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calvatix.shared.models.Listing

/** Content composable for listing items */
class ListingItemContent(
  private val listings: List<Listing>,
  private val onPrimaryAction: (Listing) -> Unit,
  private val onSecondaryAction: (Listing) -> Unit,
  private val onTertiaryAction: (Listing) -> Unit,
) {
  @Composable
  fun LazyItemScope.Content(index: Int) {
    // The index must lie within the listings bounds, or this lookup throws.
    val listing = listings[index]
    // Each lambda captures this listing, so the card's callbacks report which listing was acted on
    // without taking an argument.
    val primaryActionValue = { onPrimaryAction(listing) }
    val secondaryActionValue = { onSecondaryAction(listing) }
    val tertiaryActionValue = { onTertiaryAction(listing) }
    myListingCard(
      listing = listing,
      onPrimaryAction = primaryActionValue,
      onSecondaryAction = secondaryActionValue,
      onTertiaryAction = tertiaryActionValue,
    )
  }
}
