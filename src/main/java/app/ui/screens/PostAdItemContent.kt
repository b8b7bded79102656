/*
 * Binds a group of caller-owned mutable states to one listing form card inside a lazy list item.
 * Each field is read from its state and each edit callback writes back into that same state.
 * Recomposition therefore picks up every change, and the caller sees the latest values.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.calvatix.shared.models.CategoryType
import com.calvatix.shared.models.FoodSubcategory
import com.calvatix.shared.models.HousingSubcategory
import com.calvatix.shared.models.ListingsSubcategory
import com.calvatix.shared.models.PricePeriod
import com.calvatix.shared.models.WorkSubcategory

/**
 * Holds only references to the states and keeps no form values of its own.
 */
internal class PostAdItemContent(
    private val title: MutableState<String>,
    private val description: MutableState<String>,
    private val categoryType: MutableState<CategoryType?>,
    private val workSubcategory: MutableState<WorkSubcategory?>,
    private val housingSubcategory: MutableState<HousingSubcategory?>,
    private val listingsSubcategory: MutableState<ListingsSubcategory?>,
    private val foodSubcategory: MutableState<FoodSubcategory?>,
    private val location: MutableState<String>,
    private val pricePeriod: MutableState<PricePeriod?>,
    private val negotiable: MutableState<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // categoryType must be set before this item is composed, or the !! throws; the
        // subcategories may be null. Choosing a price period also clears negotiable, so switching
        // the period after ticking negotiable leaves it false.
        ListingFormCard(
            title = title.value,
            onTitleChange = { title.value = it },
            description = description.value,
            onDescriptionChange = { description.value = it },
            categoryType = categoryType.value!!,
            workSubcategory = workSubcategory.value,
            housingSubcategory = housingSubcategory.value,
            listingsSubcategory = listingsSubcategory.value,
            foodSubcategory = foodSubcategory.value,
            location = location.value,
            onLocationChange = { location.value = it },
            pricePeriod = pricePeriod.value,
            negotiable = negotiable.value,
            onNegotiableChange = { negotiable.value = it },
            onPriceChange = { period ->
                pricePeriod.value = period
                negotiable.value = false
            }
        )
    }
}
