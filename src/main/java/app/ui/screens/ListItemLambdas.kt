package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.ListingRow
import app.ui.components.MessageRow

/**
 * Item content for lazy lists; [variant] selects the screen the row belongs to
 * (category detail, favorites, messages, my listings).
 */
class ListItemLambdas(
    private val variant: Int
) {

    /**
     * The index argument is never read, so every row of a given variant renders identically
     * regardless of position.
     */
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // Variant 0 shows a skeleton placeholder; 1 and the fallback share ListingRow, so 3 and
        // any unknown value look like favorites.
        when (variant) {
            0 -> SkeletonListingRow()
            1 -> ListingRow(null)
            2 -> MessageRow(null)
            else -> ListingRow(null)
        }
    }

    /**
     * Shared instances let each screen pass one stable item lambda instead of allocating a new one
     * per item.
     */
    companion object {
        val categoryDetailItem = ListItemLambdas(0)
        val favoritesItem = ListItemLambdas(1)
        val messagesItem = ListItemLambdas(2)
        val myListingsItem = ListItemLambdas(3)
    }
}
