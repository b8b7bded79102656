/*
 * Fetches listings by category type and city through the view model's supabaseRepository and
 * writes the outcome into the view model's listing, error and sending state flows.
 */
package app.viewmodel

import com.calvatix.shared.models.Category
import com.calvatix.shared.models.CategoryType

/** Loads the items of one category for the selected city and publishes them. */
internal class CategoryLoader(private val viewModel: AppViewModel, private val category: Category) {

    suspend fun load() {
        viewModel.isSendingState.value = true
        val categoryType = CategoryType.fromId(category.id)
        val cityId = viewModel.preferenceStore.selectedCity.value.id
        // An id that CategoryType.fromId cannot map clears the listings and the sending flag and
        // returns without any request.
        if (categoryType == null) {
            println("[AppViewModel] Unknown category ID: ${category.id}")
            viewModel.listingsState.value = emptyList()
            viewModel.isSendingState.value = false
            return
        }

        val result = viewModel.supabaseRepository.getListingsByCategory(categoryType, cityId)
        // On failure the previous listings stay in place and only errorState changes.
        if (result.isSuccess) {
            viewModel.listingsState.value = result.getOrNull()!!
        }
        result.exceptionOrNull()?.let { e -> viewModel.errorState.value = e.message }
        viewModel.isSendingState.value = false
    }
}
