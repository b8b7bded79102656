/*
 * Renders the screen for one navigation destination, chosen by an integer index fixed when the
 * object is built. Compose navigation calls invoke with a back stack entry; indices 2, 3, 13, 14
 * and 15 decode typed route arguments from that entry and pass them, with the view model and
 * navActions, to a ScreenContainers function, while every other index passes only those two shared
 * objects.
 */
package app.ui

import app.viewmodel.AppViewModel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.calvatix.app.navigation.CategoryDetailRoute
import com.calvatix.app.navigation.ChatRoute
import com.calvatix.app.navigation.EditListingRoute
import com.calvatix.app.navigation.ListingDetailRoute
import com.calvatix.app.navigation.PostAdRoute

import u1.l0_2

import app.listing.ui.ScreenContainers

/**
 * Content of one `composable` destination in the app's nav graph. [routeIndex] picks the
 * screen; route arguments, where a screen needs them, are decoded from the back stack entry.
 */
internal class NavDestinationLambda(
    private val navigator: AppViewModel,
    private val navActions: l0_2,
    private val routeIndex: Int,
) : AnimatedContentFunction {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Because routeIndex never changes, one instance always shows the same screen; any value
        // outside 0 to 15, negatives included, falls through to the settings screen.
        when (routeIndex) {
            0 -> ScreenContainers.accountManagementScreen(navigator, navActions)

            1 -> ScreenContainers.myListingsScreen(navigator, navActions)

            2 -> {
                // toRoute rebuilds the typed route from the entry's arguments, so this index must
                // only be used for a destination registered with PostAdRoute.
                val route = entry.toRoute<PostAdRoute>()
                ScreenContainers.postAdScreen(route.categoryId, navigator, navActions)
            }

            3 -> ScreenContainers.editListingScreen(entry.toRoute<EditListingRoute>().listingId, navigator, navActions)

            4 -> ScreenContainers.authScreen(navigator, navActions)
            5 -> ScreenContainers.adminScreen(navigator, navActions)

            6 -> ScreenContainers.myReportsScreen(navigator, navActions)
            7 -> ScreenContainers.supportScreen(navigator, navActions)
            8 -> ScreenContainers.supportAdminScreen(navigator, navActions)

            9 -> ScreenContainers.homeScreen(navigator, navActions)
            10 -> ScreenContainers.messagesScreen(navigator, navActions)
            11 -> ScreenContainers.favoritesScreen(navigator, navActions)
            12 -> ScreenContainers.profileScreen(navigator, navActions)

            13 -> {
                // Listing detail needs two arguments, so the route is decoded once and both
                // listingId and sellerId are read from it.
                val r = entry.toRoute<ListingDetailRoute>()
                ScreenContainers.listingDetailScreen(r.listingId, r.sellerId, navigator, navActions)
            }

            14 -> ScreenContainers.chatScreen(
                entry.toRoute<ChatRoute>().conversationId,
                navigator,
                navActions
            )

            15 -> ScreenContainers.categoryDetailScreen(entry.toRoute<CategoryDetailRoute>().categoryId, navigator, navActions)
            else -> ScreenContainers.settingsScreen(navigator, navActions)
        }
    }
}
