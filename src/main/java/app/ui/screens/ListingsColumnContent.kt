/*
 * Fills the home lazy list. While searching it shows one of four things: three placeholders, a
 * prompt for an empty query, a prompt for a one-character query, a no-results row or the keyed
 * search hits. Otherwise it shows three placeholders, the empty-feed call to action or the keyed
 * listings. Both MutableState fields are read on each invocation, so their current values choose
 * the branch.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.calvatix.shared.models.Listing

class ListingsColumnContent(
    val showSearchResults: Boolean,
    val searchResults: List<Listing>,
    val showAllListings: Boolean,
    val allListings: List<Listing>,
    val isSearching: MutableState<Boolean>,
    val searchQuery: MutableState<String>,
    val itemContent: (String) -> Unit,
    val onEmptyAction: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (isSearching.value) {
            if (showSearchResults) {
                // A true showSearchResults wins over the query checks, so three placeholder rows
                // replace any hits.
                scope.items(3, itemContent = HomeScreenLambdas.placeholderItem)
            } else {
                if (searchQuery.value.length == 0) {
                    scope.item(content = HomeScreenLambdas.emptyQueryItem)
                } else {
                    // Only non-empty queries get here, so this catches exactly one character; two
                    // or more go on to the results check.
                    if (searchQuery.value.length < 2) {
                        scope.item(content = HomeScreenLambdas.shortQueryItem)
                    } else {
                        if (searchResults.isEmpty()) {
                            scope.item(content = HomeScreenLambdas.noResultsItem)
                        } else {
                            // Search hits are drawn as search result rows.
                            val rows = ListingLazyItemContent(3, searchResults, itemContent)
                            scope.items(
                                searchResults.size,
                                { index -> searchResults[index].id ?: searchResults[index].hashCode() },
                                ListItemAccessor(searchResults, 5)
                            ) { index -> with(rows) { invoke(index) } }
                        }
                    }
                }
            }
        } else {
            if (showAllListings) {
                scope.items(3, itemContent = HomeScreenLambdas.listingPlaceholderItem)
            } else {
                if (allListings.isEmpty()) {
                    // An empty feed gets EmptyFeedCTA, which receives onEmptyAction.
                    scope.item { EmptyFeedCTA(onEmptyAction) }
                } else {
                    // The feed is drawn as recent-listing rows.
                    val rows = ListingLazyItemContent(0, allListings, itemContent)
                    scope.items(
                        allListings.size,
                        { index -> allListings[index].id ?: allListings[index].hashCode() },
                        ListItemAccessor(allListings, 6)
                    ) { index -> with(rows) { invoke(index) } }
                }
            }
        }
        // This is added after every branch, so the spacer ends the list whether it holds
        // placeholders, a message or rows.
        scope.item(key = "spacer", content = HomeScreenLambdas.spacerItem)
        return Unit
    }
}
