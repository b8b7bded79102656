package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calvatix.shared.models.AdminUser
import com.calvatix.shared.models.ListingReport

/**
 * Item content for the admin lists.
 *
 * @param kind 0 = users (UserCard), anything else = reports (ListingReportCard).
 * @param items the list backing the lazy column.
 * @param index position of the item being rendered.
 */
@Composable
fun LazyItemScope.LazyItemContent(
    kind: Int,
    items: List<Any?>,
    index: Int
) {
    // Any kind other than 0 is treated as reports, and a wrong element type throws
    // ClassCastException at the cast.
    when (kind) {
        0 -> UserCard(items[index] as AdminUser)
        else -> ListingReportCard(items[index] as ListingReport)
    }
}
