/*
 * Provides two lambda factories for a listing form. The first decorates a text field: it draws a
 * translated hint while the text is empty, then always draws the field itself. The second builds a
 * lazy-list item that binds a SubcategorySelector to MutableState holders. Choosing any
 * subcategory writes that state and sets expanded to false. It reads category.value with "!!", so
 * that item must be shown only after a category is chosen.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources
import com.calvatix.shared.models.CategoryType
import com.calvatix.shared.models.FoodSubcategory
import com.calvatix.shared.models.HousingSubcategory
import com.calvatix.shared.models.ListingsSubcategory
import com.calvatix.shared.models.WorkSubcategory

// Placeholder shown in the listing text field while it is empty, chosen by category and subcategory
internal fun listingFormPlaceholder(
    text: String,
    category: CategoryType,
    work: WorkSubcategory?,
    housing: HousingSubcategory?,
    listings: ListingsSubcategory?,
    food: FoodSubcategory?,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    if (text.isEmpty()) {
        // The hint is only drawn for empty text; innerTextField below is called in both cases, so
        // the field itself never disappears.
        Text(
            text = run {
                // This is a `when` expression over enums with no else branch, so it must stay
                // exhaustive. Adding a category or subcategory constant breaks compilation until a
                // key is added here.
                val key = when (category) {
                    CategoryType.WORK -> when (work) {
                        WorkSubcategory.POSITIONS -> "create_listing.placeholder.positions"
                        WorkSubcategory.RESUMES -> "create_listing.placeholder.resumes"
                        WorkSubcategory.GIGS -> "create_listing.placeholder.gigs"
                        // A missing subcategory falls back to the category-wide key, for example
                        // WORK with null gives "create_listing.placeholder.work".
                        null -> "create_listing.placeholder.work"
                    }

                    CategoryType.HOUSING -> when (housing) {
                        HousingSubcategory.RENTING -> "create_listing.placeholder.renting"
                        HousingSubcategory.LOOKING_FOR -> "create_listing.placeholder.looking_for"
                        // HOUSING with no subcategory picked gives
                        // "create_listing.placeholder.housing".
                        null -> "create_listing.placeholder.housing"
                    }

                    CategoryType.LISTINGS -> when (listings) {
                        ListingsSubcategory.SELLING -> "create_listing.placeholder.selling"
                        ListingsSubcategory.BUYING -> "create_listing.placeholder.buying"
                        ListingsSubcategory.SERVICES -> "create_listing.placeholder.services"
                        null -> "create_listing.placeholder.listings"
                    }

                    CategoryType.FOOD -> when (food) {
                        FoodSubcategory.RESTAURANTS -> "create_listing.placeholder.restaurants"
                        FoodSubcategory.HOMEMADE -> "create_listing.placeholder.homemade"
                        null -> "create_listing.placeholder.food"
                    }
                }
                // A key missing from translations is shown as the raw key string, so the
                // placeholder is never blank.
                StringResources.translations[key] ?: key
            },
            color = AppColors.textTertiary,

            fontSize = 15.sp,
        )
    }
    innerTextField()
}

// Subcategory picker item; picking a subcategory collapses the picker
internal fun subcategorySelectorItem(
    category: MutableState<CategoryType?>,
    work: MutableState<WorkSubcategory?>,
    housing: MutableState<HousingSubcategory?>,
    listings: MutableState<ListingsSubcategory?>,
    food: MutableState<FoodSubcategory?>,
    expanded: MutableState<Boolean>,
): @Composable LazyItemScope.() -> Unit = {
    SubcategorySelector(
        type = category.value!!,
        workSubcategory = work.value,
        housingSubcategory = housing.value,
        listingsSubcategory = listings.value,
        foodSubcategory = food.value,
        expanded = expanded.value,
        onExpandedChange = { expanded.value = it },
        onWorkSelected = { work.value = it; expanded.value = false },
        onHousingSelected = { housing.value = it; expanded.value = false },
        onListingsSelected = { listings.value = it; expanded.value = false },
        onFoodSelected = { food.value = it; expanded.value = false },
    )
}
