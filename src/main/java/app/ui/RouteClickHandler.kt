package app.ui

import androidx.navigation.NavController
import com.calvatix.app.navigation.FavoritesRoute
import com.calvatix.app.navigation.HomeRoute
import com.calvatix.app.navigation.MessagesRoute
import com.calvatix.app.navigation.ProfileRoute

// Maps a bottom bar tab index to its route; unknown indices fall back to home.
fun RouteClickHandler(navController: NavController, index: Int) {
    val route: Any = when (index) {
        0 -> HomeRoute
        1 -> MessagesRoute
        2 -> FavoritesRoute
        3 -> ProfileRoute
        else -> HomeRoute
    }
    // One copy of each tab on the back stack, with its state saved and restored.
    navController.navigate(route) {
        // Popping to the start destination keeps the back stack from growing with each tab switch;
        // saveState keeps the popped tabs' state so restoreState can bring it back.
        popUpTo(navController.graph.startDestinationId) { saveState = true }
        launchSingleTop = true; restoreState = true
    }
}
