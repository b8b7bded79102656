/*
 * Fills a box with either an empty-state view or the favorites list, depending on whether any
 * favorites exist.
 */
package app.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.calvatix.shared.models.Listing

internal class FavoritesRefreshContent(
    private val favorites: List<Listing>,
    private val onItemClick: (String) -> Unit,
    private val refreshing: MutableState<Boolean>
) {
    @Composable
    operator fun BoxScope.invoke() {
        // onItemClick is passed to the list unchanged and is never called for the empty view.
        if (favorites.isEmpty()) EmptyFavoritesView()
        else FavoritesList(favorites = favorites, onItemClick = onItemClick)
    }
}
