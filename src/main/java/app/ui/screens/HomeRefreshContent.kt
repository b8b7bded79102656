/*
 * Puts the listings feed in a full-size lazy list tied to the caller's scroll state, so the caller
 * keeps control of the scroll position.
 */
package app.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.calvatix.shared.models.Listing

// Content of the home screen's pull-to-refresh box
@Composable
fun BoxScope.HomeRefreshContent(
    listState: LazyListState,
    isRefreshing: Boolean,
    items: List<Listing>,
    onItemClick: (String) -> Unit,
    isLoaded: Boolean,
    featuredItems: List<Listing>,
    onRefresh: () -> Unit,
    showEmptyHint: MutableState<Boolean>,
    hasMore: MutableState<String>
) {
    LazyColumn(modifier = (Modifier.fillMaxSize()), state = (listState)) {
        // The call returns something that is then invoked with this LazyListScope, which adds its
        // rows to this list. Arguments are passed by position, so their order must match its
        // parameters.
        ListingsColumnContent(
            isRefreshing,
            items,
            isLoaded,
            featuredItems,
            showEmptyHint,
            hasMore,
            onItemClick,
            onRefresh
        )(this)
    }
}
