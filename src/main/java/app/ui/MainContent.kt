/*
 * Top-level composable that registers the app-wide image loader, applies AppTheme and shows the
 * splash until it reports done. After that it draws the tab scaffold with the update dialog. The
 * tab list decides both which screens show the bottom bar and where the centre add button sits.
 * AppViewModel supplies categories for the splash wait, the unread count and sign-in state for the
 * bar, and the update flags for the dialog.
 */
package app.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.data.SupabaseHolder
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.components.LaterButtonLambda
import app.ui.components.UpdateButtonLambda
import app.ui.navigation.AppState
import app.ui.screens.SplashScreen
import app.viewmodel.AppViewModel
import coil3.ImageLoader
import coil3.compose.setSingletonImageLoaderFactory
import com.calvatix.app.navigation.AuthRoute
import com.calvatix.app.navigation.FavoritesRoute
import com.calvatix.app.navigation.HomeRoute
import com.calvatix.app.navigation.MessagesRoute
import com.calvatix.app.navigation.PostAdRoute
import com.calvatix.app.navigation.ProfileRoute
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The app's root: theme, splash, the navigation host with the app's routes, the bottom tab bar
 * with the centre add button, and the update prompt.
 */
@Composable
fun MainContent() {
    // Coil image requests that name no loader use this one. The cast throws ClassCastException if
    // the lazy value holds anything else.
    setSingletonImageLoaderFactory { SupabaseHolder.imageLoaderLazy.value as ImageLoader }
    AppTheme {
        // remember keeps the view model only while this composition lives. A recreated activity
        // builds a new one, even though rememberSaveable brings back showSplash.
        val viewModel = remember { AppViewModel() }
        var showSplash by rememberSaveable { mutableStateOf(true) }

        // The splash ends once the start data (categories) has arrived, or after a few seconds.
        LaunchedEffect(Unit) {
            // withTimeoutOrNull gives up after 3000 ms without throwing. Categories arriving at
            // 800 ms end the wait then; if none arrive, the wait ends at 3000 ms.
            withTimeoutOrNull(3000) { viewModel.categoriesState.first { it.isNotEmpty() } }
            // With no callback registered this does nothing; the splash itself hides only through
            // SplashScreen's onFinished.
            AppState.onSplashFinished?.invoke()
        }

        if (showSplash) {
            SplashScreen(onFinished = { showSplash = false })
        } else {
            AppScaffold(viewModel)
            UpdatePrompt(viewModel)
        }
    }
}

/**
 * route holds the route object; its class is what hasRoute compares.
 */
private class Tab(val route: Any, val titleKey: String, val icon: ImageVector)

/**
 * Order matters: index 1 gets the unread badge and the add button is inserted before index 2, so
 * reordering moves both.
 */
private val tabs = listOf(
    Tab(HomeRoute, "tab.home", Icons.Filled.Home),
    Tab(MessagesRoute, "tab.messages", Icons.AutoMirrored.Filled.Message),
    Tab(FavoritesRoute, "tab.favorites", Icons.Filled.Favorite),
    Tab(ProfileRoute, "tab.profile", Icons.Filled.Person),
)

@Composable
private fun AppScaffold(viewModel: AppViewModel) {
    val navController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    val destination = backStackEntry?.destination
    /**
     * Gives -1 when the current destination is none of the tab routes, including before the first
     * entry exists. Matching by class ignores route arguments.
     */
    val selectedTab = tabs.indexOfFirst { tab -> destination?.hasRoute(tab.route::class) == true }

    Scaffold(
        containerColor = AppColors.appBackground,
        bottomBar = {
            // The tab bar shows on the four tab screens only.
            if (selectedTab >= 0) {
                TabBar(viewModel, navController, selectedTab)
            }
        }
    ) { padding ->
        NavHost(
            navController = navController,
            startDestination = HomeRoute,
            modifier = Modifier.padding(padding),
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = { ExitTransition.None },
        ) {
            NavGraphSetup(viewModel, navController)
        }
    }
}

@Composable
private fun TabBar(viewModel: AppViewModel, navController: NavController, selectedTab: Int) {
    val unreadCount by viewModel.unreadCountState.collectAsState()
    // isLoggedIn is read when the add button is tapped, so signed-out users go to AuthRoute
    // instead.
    val isLoggedIn by viewModel.isLoggedInFlow.collectAsState()

    NavigationBar(containerColor = AppColors.cardBackground) {
        tabs.forEachIndexed { index, tab ->
            if (index == 2) {
                // A disabled item holding the add button goes before Favorites, giving five slots:
                // Home, Messages, add, Favorites, Profile.
                NavigationBarItem(
                    selected = false,
                    onClick = { },
                    enabled = false,
                    icon = { CenterAddButton(onClick = { navController.navigate(if (isLoggedIn) PostAdRoute() else AuthRoute) }) },
                )
            }
            // RouteClickHandler receives the tab list index, not the bar slot, so Favorites is 2
            // even though it sits in the fourth slot.
            NavigationBarItem(
                selected = index == selectedTab,
                onClick = { RouteClickHandler(navController, index) },
                icon = {
                    BadgedBox(badge = {
                        if (index == 1 && unreadCount > 0) Badge { Text(unreadCount.toString()) }
                    }) {
                        // The icon has no description; the label text beside it names the tab.
                        Icon(tab.icon, contentDescription = null)
                    }
                },
                label = { Text(StringResources.t(tab.titleKey)) },
            )
        }
    }
}

/** The centre "+" of the tab bar: opens the post-ad form (sign-in first when signed out). */
@Composable
fun CenterAddButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier.size(48.dp),
        shape = CircleShape,
        containerColor = AppColors.brandPrimary,
        contentColor = Color.White,
    ) {
        // Unlike the tab icons, this one gets a spoken description because it has no label.
        Icon(Icons.Filled.Add, contentDescription = StringResources.t("tab.post_ad"))
    }
}

/** Shown when the backend's minimum version is above the app's; a forced update has no "later". */
@Composable
private fun UpdatePrompt(viewModel: AppViewModel) {
    val updateRequired by viewModel.updateRequiredState.collectAsState()
    val forceUpdate by viewModel.forceUpdateState.collectAsState()
    // dismissed lives in remember, so after the activity is recreated a dismissed prompt shows
    // again.
    var dismissed by remember { mutableStateOf(false) }
    val context = LocalContext.current
    if (!updateRequired || dismissed) return

    // When the update is forced, back presses and outside taps do nothing and there is no later
    // button. The store link opens inside runCatching, so on a device without a store app the
    // dialog just stays open.
    AlertDialog(
        onDismissRequest = { if (!forceUpdate) dismissed = true },
        title = { Text(StringResources.t("update.title")) },
        text = { Text(StringResources.t("update.message")) },
        confirmButton = {
            TextButton(onClick = {
                val intent = android.content.Intent(
                    android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("market://details?id=" + context.packageName)
                )
                runCatching { context.startActivity(intent) }
            }) { with(UpdateButtonLambda) { invoke() } }
        },
        dismissButton = if (forceUpdate) null else {
            { TextButton(onClick = { dismissed = true }) { with(LaterButtonLambda) { invoke() } } }
        },
    )
}
