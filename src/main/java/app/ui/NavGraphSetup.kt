package app.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.ui.screens.AccountManagementScreen
import app.ui.screens.AdminScreen
import app.ui.screens.AuthScreen
import app.ui.screens.ChatScreen
import app.ui.screens.EditListingScreen
import app.ui.screens.FavoritesScreen
import app.ui.screens.HomeScreen
import app.ui.screens.LegalDocument
import app.ui.screens.ListingDetailScreen
import app.ui.screens.MessagesScreen
import app.ui.screens.MyListingsScreen
import app.ui.screens.MyReportsScreen
import app.ui.screens.PostAdScreen
import app.ui.screens.ProfileScreen
import app.ui.screens.SettingsScreen
import app.ui.screens.SupportAdminScreen
import app.ui.screens.SupportScreen
import app.viewmodel.AppViewModel
import app.viewmodel.CategoryLoader
import com.calvatix.app.navigation.AccountManagementRoute
import com.calvatix.app.navigation.AdminRoute
import com.calvatix.app.navigation.AuthRoute
import com.calvatix.app.navigation.CategoryDetailRoute
import com.calvatix.app.navigation.ChatRoute
import com.calvatix.app.navigation.EditListingRoute
import com.calvatix.app.navigation.FavoritesRoute
import com.calvatix.app.navigation.HomeRoute
import com.calvatix.app.navigation.ListingDetailRoute
import com.calvatix.app.navigation.MessagesRoute
import com.calvatix.app.navigation.MyListingsRoute
import com.calvatix.app.navigation.MyReportsRoute
import com.calvatix.app.navigation.PostAdRoute
import com.calvatix.app.navigation.PrivacyPolicyRoute
import com.calvatix.app.navigation.ProfileRoute
import com.calvatix.app.navigation.SettingsRoute
import com.calvatix.app.navigation.SupportAdminRoute
import com.calvatix.app.navigation.SupportRoute
import com.calvatix.app.navigation.TermsOfUseRoute
import kotlinx.coroutines.launch

fun NavGraphBuilder.NavGraphSetup(
    viewModel: AppViewModel,
    navController: NavController
) {
    // Category loading starts on the view model scope and is not awaited, so the detail screen
    // opens before its listings arrive.
    composable<HomeRoute> { HomeScreen(viewModel = viewModel, onListingClick = { listing -> listing.id?.let { navController.navigate(ListingDetailRoute(it, null)) } }, onCategoryClick = { category -> viewModel.scope.launch { CategoryLoader(viewModel, category) }; navController.navigate(CategoryDetailRoute(category.id)) }) }
    composable<MessagesRoute> { MessagesScreen(viewModel = viewModel, onChatClick = { conversation -> navController.navigate(ChatRoute(conversation.id)) }) }
    composable<FavoritesRoute> { FavoritesScreen(viewModel = viewModel, onListingClick = { listing -> listing.id?.let { navController.navigate(ListingDetailRoute(it, null)) } }) }
    // Editing follows the same null id rule as opening a listing, so an unsaved listing cannot be
    // edited from the profile.
    composable<ProfileRoute> { ProfileScreen(viewModel = viewModel, onListingClick = { listing -> listing.id?.let { navController.navigate(ListingDetailRoute(it, null)) } }, onEdit = { listing -> listing.id?.let { navController.navigate(EditListingRoute(it)) } }) }
    // The listing id comes from the typed route arguments of this back stack entry rather than
    // from shared view model state.
    composable<ListingDetailRoute> { ListingDetailScreen(listingId = it.toRoute<ListingDetailRoute>().listingId, viewModel = viewModel, navController = navController) }
    composable<ChatRoute> { ChatScreen(conversationId = it.toRoute<ChatRoute>().conversationId, viewModel = viewModel, navController = navController) }
    // The category id alone is passed, so the screen depends on the listings CategoryLoader puts
    // into the view model.
    composable<CategoryDetailRoute> { app.ui.screens.CategoryDetailScreen(categoryId = it.toRoute<CategoryDetailRoute>().categoryId, viewModel = viewModel, onListingClick = { listing -> listing.id?.let { navController.navigate(ListingDetailRoute(it, null)) } }) }
    composable<SettingsRoute> { SettingsScreen(navController = navController) }
    // Both legal routes share one composable and differ only in the document shown.
    composable<PrivacyPolicyRoute> { LegalScreenComposable(navController, LegalDocument.PRIVACY_POLICY, it) }
    composable<TermsOfUseRoute> { LegalScreenComposable(navController, LegalDocument.TERMS_OF_USE, it) }
    composable<AccountManagementRoute> { AccountManagementScreen(navController = navController) }
    composable<MyListingsRoute> { MyListingsScreen(navController = navController) }
    composable<PostAdRoute> { PostAdScreen(navController = navController) }
    composable<EditListingRoute> { it -> EditListingScreen(listingId = it.toRoute<EditListingRoute>().listingId, viewModel = viewModel, navController = navController) }
    // On success, auth pops itself off, returning to whichever screen opened it instead of moving
    // to a fixed destination.
    composable<AuthRoute> { AuthScreen(viewModel = viewModel, onAuthSuccess = { navController.popBackStack() }) }
    composable<AdminRoute> { AdminScreen(viewModel = viewModel, onBack = { navController.popBackStack() }) }
    composable<MyReportsRoute> { MyReportsScreen(viewModel = viewModel, onBack = { navController.popBackStack() }) }
    composable<SupportRoute> { SupportScreen(viewModel = viewModel, onBack = { navController.popBackStack() }) }
    composable<SupportAdminRoute> { SupportAdminScreen(viewModel = viewModel, onBack = { navController.popBackStack() }) }
}
