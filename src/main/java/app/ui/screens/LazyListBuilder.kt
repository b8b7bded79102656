/*
 * Fills a LazyListScope with one row per element of items. Mode picks one of two setups: the
 * selector and key-lambda arguments, the ListItemAccessor kind and the ListingLazyItemContent mode
 * all differ between them. Only a mode other than 0 adds a single footer item after the rows.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import itemkeys.ItemKeyLambda
import ui.UiSwitchFunction

class LazyListBuilder(
    @JvmField val mode: Int,
    @JvmField val items: List<*>,
    @JvmField val itemContent: (Any?) -> Any?
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        // Any other argument makes this cast throw.
        val lazyListScope = scope as LazyListScope
        when (mode) {
            0 -> {
                val keySelector = UiSwitchFunction(13)
                // The row count is fixed at items.size when this runs, and the key and
                // content-type lambdas look elements up by index in the same list.
                // ListItemAccessor always returns null, so no row has a content type.
                lazyListScope.items(
                    count = items.size,
                    key = ItemKeyLambda(5, keySelector, items),
                    contentType = ListItemAccessor(items, 2),
                    itemContent = composableLambdaInstance(
                        -632812321, true, ListingLazyItemContent(0, items, itemContent)))
            }
            else -> {
                val keySelector = UiSwitchFunction(15)
                lazyListScope.items(
                    count = items.size,
                    key = ItemKeyLambda(7, keySelector, items),
                    contentType = ListItemAccessor(items, 4),
                    itemContent = composableLambdaInstance(
                        -632812321, true, ListingLazyItemContent(1, items, itemContent)))
                // One more item after the list rows.
                lazyListScope.item(content = SharedComposableLambdas2.listFooter)
            }
        }
    }
}
