/*
 * Builds the post-ad form as lazy-list items from caller-owned state holders: the category picker
 * first, then an optional subcategory picker, then the detail, photo and submit items once the
 * category is ready. Each selection lives in a MutableState passed in, so this builder only reads
 * values to choose which items to emit. Whichever path is taken, the list ends with one empty
 * item.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.viewmodel.PostAdViewModel
import com.calvatix.shared.models.CategoryType
import com.calvatix.shared.models.FoodSubcategory
import com.calvatix.shared.models.HousingSubcategory
import com.calvatix.shared.models.ListingsSubcategory
import com.calvatix.shared.models.WorkSubcategory

/**
 * Items of the post-ad form. The detail sections are only shown once a
 * category is chosen and, unless `isAdmin` is set, its subcategory as well.
 */
fun LazyListScope.CategoryFormLazyContent(
    showSubcategory: Boolean,
    isAdmin: Boolean,
    categories: List<CategoryType>,
    formState: MutableState<CategoryType?>,
    categoryMenuExpanded: MutableState<Boolean>,
    workSubcategory: MutableState<WorkSubcategory?>,
    housingSubcategory: MutableState<HousingSubcategory?>,
    listingsSubcategory: MutableState<ListingsSubcategory?>,
    foodSubcategory: MutableState<FoodSubcategory?>,
    subcategoryMenuExpanded: MutableState<Boolean>,
    title: MutableState<String>,
    description: MutableState<String>,
    price: MutableState<String>,
    city: MutableState<String>,
    contact: MutableState<String>,
    photos: MutableState<List<String>>,
    uploading: MutableState<Boolean>,
    viewModel: PostAdViewModel,
    submitting: MutableState<Boolean>,
    errorMessage: MutableState<String?>
) {
    item {
        PostAdItemContent(
            categories, formState, categoryMenuExpanded,
            workSubcategory, housingSubcategory, listingsSubcategory, foodSubcategory
        )
    }
    // The subcategory picker needs both the showSubcategory flag and a chosen category.
    if (showSubcategory && formState.value != null) {
        item {
            ListingFormLambda(
                formState, workSubcategory, housingSubcategory, listingsSubcategory,
                foodSubcategory, subcategoryMenuExpanded
            )
        }
    }
    // Copied into a local so the when below can smart-cast it to a non-null CategoryType.
    val cat = formState.value
    if (cat != null) {
        // Without a chosen subcategory only the trailing item is added.
        val ready = when (cat) {
            // The when has no else branch, so each CategoryType value needs its own case. Example:
            // HOUSING with isAdmin false and no housing subcategory gives ready false.
            CategoryType.WORK -> isAdmin || workSubcategory.value != null
            CategoryType.LISTINGS -> isAdmin || listingsSubcategory.value != null
            CategoryType.HOUSING -> isAdmin || housingSubcategory.value != null
            CategoryType.FOOD -> isAdmin || foodSubcategory.value != null
        }
        if (!ready) {
            item {}
            // Returning skips the empty item at the end, so this path still ends with exactly one
            // empty item.
            return
        }
        if (formState.value != null) {
            item {
                FormSlotLambda(
                    title, description, formState, workSubcategory, housingSubcategory,
                    listingsSubcategory, foodSubcategory, price, city, contact
                )
            }
            item { PostAdPhotosItem(photos, uploading) }
            item { PostAdSubmitItem(viewModel, submitting) }
            // The warning item exists only while an error message is set.
            if (errorMessage.value != null) {
                item { PostAdWarningItem(errorMessage) }
            }
        }
    }
    item {}
}
