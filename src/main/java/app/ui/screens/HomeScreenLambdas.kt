package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The home list's fixed item bodies (the compiled ComposableSingletons of HomeScreen, kept in Java
 * as AdminComposables): skeleton rows, the three search-state texts and the bottom spacer.
 */
internal object HomeScreenLambdas {
    /** Skeleton row while search results load. */
    val placeholderItem: @Composable LazyItemScope.(Int) -> Unit = { index ->
        with(HomeSingletonContent) { invoke(index) }
    }

    /** Skeleton row while the feed loads. */
    val listingPlaceholderItem: @Composable LazyItemScope.(Int) -> Unit = placeholderItem

    /** Search bar open, nothing typed yet. */
    val emptyQueryItem: @Composable LazyItemScope.() -> Unit = {
        DialogTextLambda.searchPromptLambda()
    }

    /** One character typed. */
    val shortQueryItem: @Composable LazyItemScope.() -> Unit = {
        DialogTextLambda.minCharsLambda()
    }

    /** Search finished without results. */
    val noResultsItem: @Composable LazyItemScope.() -> Unit = {
        DialogTextLambda.notFoundLambda()
    }

    /** Bottom spacer of the list. */
    val spacerItem: @Composable LazyItemScope.() -> Unit = HomeScreenSpacerLambda
}
