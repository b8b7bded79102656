/*
 * All fields are typed Any? and are cast inside invoke to whatever the chosen variant needs. If
 * variant and field values do not match, the cast throws when the list is built. The secondary
 * constructor fixes variant to 1.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import concurrency.TaskScope
import keys.ItemKeySelector
import lazylist.IndexedContentType
import lazylist.IndexedKey
import mapping.KeyMapper

// Builds one of three list layouts; variant selects which, and the fields hold that layout's values.
class SectionedListContent(
    val regularItems: List<*>,
    val featuredItems: Any?,
    val secondaryItemContent: Any?,
    val trailingItemContent: Any?,
    val firstSectionContent: Any?,
    val secondSectionContent: Any?,
    val thirdSectionContent: Any?,
    val variant: Int,
) : (LazyListScope) -> Unit {

    /**
     * Takes featuredItems first but passes regularItems first to the primary constructor. The
     * trailing 1 selects the two-section layout.
     */
    constructor(
        featuredItems: List<*>,
        regularItems: List<*>,
        firstSectionContent: (Any?) -> Unit,
        secondSectionContent: (Any?) -> Unit,
        thirdSectionContent: (Any?) -> Unit,
        secondaryItemContent: (Any?) -> Unit,
        trailingItemContent: (Any?) -> Unit,
    ) : this(
        regularItems,
        featuredItems,
        secondaryItemContent,
        trailingItemContent,
        firstSectionContent,
        secondSectionContent,
        thirdSectionContent,
        1
    )

    override fun invoke(scope: LazyListScope) {
        when (variant) {
            // Variant 0 builds one keyed section of regularItems. Here featured and secondary are
            // read as maps and trailing as a string, and all of them go to ItemsContent in mode 0.
            0 -> {
                val featured = featuredItems as Map<*, *>?
                val secondary = secondaryItemContent as Map<*, *>?
                val trailing = trailingItemContent as String?
                val first = firstSectionContent as ((Any?) -> Unit)?
                val second = secondSectionContent as ((Any?) -> Unit)?
                val third = thirdSectionContent as ((Any?) -> Unit)?
                scope.items(
                    regularItems.size,
                    IndexedKey(3, ItemKeySelector(10), regularItems),
                    ItemContentType(regularItems, 0),
                    ItemsContent(regularItems, featured, secondary, trailing, first, second, third, 0)
                )
            }
            // Variant 1 expects every content field to be a one-argument function.
            1 -> {
                val first = firstSectionContent as ((Any?) -> Unit)?
                val second = secondSectionContent as ((Any?) -> Unit)?
                val third = thirdSectionContent as ((Any?) -> Unit)?
                val secondary = secondaryItemContent as ((Any?) -> Unit)?
                val trailing = trailingItemContent as ((Any?) -> Unit)?
                val featured = featuredItems
                // Featured items are emitted before regular items. The first and second section
                // lambdas go to the pending rows; the third, with secondary and trailing, goes to
                // the listing rows.
                scope.items(
                    (featured as List<*>).size,
                    IndexedKey(11, ItemKeySelector(20), featured),
                    IndexedContentType(featured, 1),
                    PendingListingItemContent(featured, first, second)
                )
                // The regular section uses key prefix 12 and content-type tag 8, distinct from the
                // featured section's 11 and 1.
                scope.items(
                    regularItems.size,
                    IndexedKey(12, ItemKeySelector(21), regularItems),
                    ItemContentType(regularItems, 8),
                    ListingItemContent(regularItems, third, secondary, trailing)
                )
            }
            else -> {
                // Any other variant reuses ItemsContent in mode 1. It passes a task scope, a
                // three-argument function, a callback, two states and a snackbar host, and keys
                // rows with KeyMapper instead of ItemKeySelector.
                val featured = featuredItems as TaskScope?
                val secondary = secondaryItemContent as Function3<*, *, *, *>?
                val trailing = trailingItemContent as (() -> Unit)?
                val first = firstSectionContent as MutableState<*>?
                val second = secondSectionContent as MutableState<*>?
                val third = thirdSectionContent as SnackbarHostState?
                scope.items(
                    regularItems.size,
                    IndexedKey(14, KeyMapper(16), regularItems),
                    ItemContentType(regularItems, 10),
                    ItemsContent(regularItems, featured, secondary, trailing, first, second, third, 1)
                )
                // The footer is added after all regular rows, so it is always the last item.
                scope.item(content = SectionedListLambdas.footerItem)
            }
        }
        return Unit
    }
}
