/*
 * Fills a LazyColumn with the given items in one of two layouts chosen by kind. With 0, a
 * UsersCountHeader item comes before the rows; any other value emits only the rows. Each row is
 * drawn by LazyItemContent, and its key and content type come from ItemKeyLambda and
 * ListItemAccessor.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import ui.UiSwitchFunction
import app.util.lazy.ItemKeyLambda

/**
 * Содержимое LazyColumn
 */
class ListingsLazyColumnContent(
    val items: List<*>,
    val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = when(kind) {
        0 -> {
            scope.item { UsersCountHeader(items).invoke() }
            scope.items(
                items.size,
                key = ItemKeyLambda(4, UiSwitchFunction(9), items),
                contentType = ListItemAccessor(items, 1)
            ) { idx ->
                LazyItemContent(items, 0).invoke(idx)
            }
        }
        else -> scope.items(
            items.size,
            key = ItemKeyLambda(13, UiSwitchFunction(22), items),
            contentType = ListItemAccessor(items, 9)
        ) { idx ->
            LazyItemContent(items, 1).invoke(idx)
        }
    }
}
