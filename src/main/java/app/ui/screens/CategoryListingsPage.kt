/*
 * Narrows one category's listings to the subcategory that belongs to the given pager page, then
 * hands the result to RefinedListingsContent together with the loading flag and the click, retry
 * and empty-action callbacks. Each category type maps page indexes to its own subcategories. The
 * pager's page order must therefore match the index order used in these branches, or pages will
 * show the wrong subcategory.
 */
package app.ui.screens

import com.calvatix.shared.models.CategoryType
import com.calvatix.shared.models.FoodSubcategory
import com.calvatix.shared.models.HousingSubcategory
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.ListingsSubcategory
import com.calvatix.shared.models.WorkSubcategory

@androidx.compose.runtime.Composable
internal fun androidx.compose.foundation.pager.PagerScope.CategoryListingsPage(
    listings: List<Listing>,
    categoryType: CategoryType,
    isLoading: Boolean,
    onItemClick: (Listing) -> Unit,
    onRetry: () -> Unit,
    onEmptyAction: () -> Unit,
    page: Int
) {
    // Each pager page shows the listings of one subcategory; unknown pages show everything
    val filtered = when (categoryType) {
        CategoryType.WORK -> {
            // Work has three subcategory pages. For example, page 1 keeps only listings whose
            // workSubcategory is POSITIONS, while page 3 or higher maps to null and keeps the full
            // list.
            val sub = when (page) {
                0 -> WorkSubcategory.GIGS
                1 -> WorkSubcategory.POSITIONS
                2 -> WorkSubcategory.RESUMES
                else -> null
            }
            if (sub != null) listings.filter { it.workSubcategory == sub } else listings
        }
        CategoryType.HOUSING -> {
            // Housing has only two subcategory pages, so page 2 already shows every listing
            // unfiltered.
            val sub = when (page) {
                0 -> HousingSubcategory.LOOKING_FOR
                1 -> HousingSubcategory.RENTING
                else -> null
            }
            if (sub != null) listings.filter { it.housingSubcategory == sub } else listings
        }
        CategoryType.LISTINGS -> {
            val sub = when (page) {
                0 -> ListingsSubcategory.SELLING
                1 -> ListingsSubcategory.BUYING
                2 -> ListingsSubcategory.SERVICES
                else -> null
            }
            if (sub != null) listings.filter { it.listingsSubcategory == sub } else listings
        }
        CategoryType.FOOD -> {
            val sub = when (page) {
                0 -> FoodSubcategory.RESTAURANTS
                1 -> FoodSubcategory.HOMEMADE
                else -> null
            }
            if (sub != null) listings.filter { it.foodSubcategory == sub } else listings
        }
    }
    RefinedListingsContent(filtered, isLoading, onItemClick, onRetry, onEmptyAction)
}
