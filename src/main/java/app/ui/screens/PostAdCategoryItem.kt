/*
 * Shows the category picker for posting an ad inside a lazy list item, wired to state the caller
 * owns. Toggling expands or collapses the picker. Choosing a category stores it, collapses the
 * picker and empties the title, description, price and city fields.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.calvatix.shared.models.CategoryType

@Composable
private fun LazyItemScope.PostAdCategoryItem(
    categories: List<CategoryType>,
    selectedCategory: MutableState<CategoryType?>,
    isCategoryExpanded: MutableState<Boolean>,
    title: MutableState<String>,
    description: MutableState<String>,
    price: MutableState<String>,
    city: MutableState<String>
) {
    categorySelector(
        selectedCategory = selectedCategory.value,
        categories = categories,
        isExpanded = isCategoryExpanded.value,
        onExpandToggle = remember { { expanded: Boolean -> isCategoryExpanded.value = expanded } },
        onSelect = remember {
            { category: CategoryType ->
                selectedCategory.value = category
                isCategoryExpanded.value = false
                // This runs on every choice, even re-picking the current category, so entered text
                // is lost each time.
                title.value = ""; description.value = ""; price.value = ""; city.value = ""
            }
        }
    )
}
