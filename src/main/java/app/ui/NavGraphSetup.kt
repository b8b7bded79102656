/*
 * Registers every screen destination of the app's navigation graph as a type-safe route. Each
 * composable<T> call keys a destination by a route class. Routes that carry data are decoded from
 * the back stack entry with toRoute, and their fields are passed to the screen container. One
 * AppViewModel instance and the NavController go to every container, so all container screens read
 * and change the same state and navigate through the same controller. The two legal routes skip
 * the view model and share LegalScreenComposable, differing only in the LegalDocument value.
 */
package app.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.listing.ui.AccountManagementScreenContainer
import app.listing.ui.AdminScreenContainer
import app.listing.ui.AuthScreenContainer
import app.listing.ui.CategoryDetailScreenContainer
import app.listing.ui.ChatScreenContainer
import app.listing.ui.EditListingScreenContainer
import app.listing.ui.FavoritesScreenContainer
import app.listing.ui.HomeScreenContainer
import app.listing.ui.ListingDetailScreenContainer
import app.listing.ui.MessagesScreenContainer
import app.listing.ui.MyListingsScreenContainer
import app.listing.ui.MyReportsScreenContainer
import app.listing.ui.PostAdScreenContainer
import app.listing.ui.ProfileScreenContainer
import app.listing.ui.SettingsScreenContainer
import app.listing.ui.SupportAdminScreenContainer
import app.listing.ui.SupportScreenContainer
import app.ui.screens.LegalDocument
import app.viewmodel.AppViewModel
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

/**
 * Declared as a NavGraphBuilder extension, so it can only be called inside a graph builder block
 * such as a NavHost content lambda; it sets no start destination itself.
 */
fun NavGraphBuilder.NavGraphSetup(
    viewModel: AppViewModel,
    navController: NavController
) {
    // Each route shows its screen through its container, which joins the screen to the view model;
    // route arguments come from the typed route of the back stack entry.
    composable<HomeRoute> { HomeScreenContainer(viewModel, navController) }
    // Messages, favorites and profile, like home, take no route arguments; these four are the tabs
    // that the bottom bar handler navigates to.
    composable<MessagesRoute> { MessagesScreenContainer(viewModel, navController) }
    composable<FavoritesRoute> { FavoritesScreenContainer(viewModel, navController) }
    composable<ProfileRoute> { ProfileScreenContainer(viewModel, navController) }
    // toRoute rebuilds the ListingDetailRoute object from the entry's saved arguments, and both of
    // its fields are passed on unchanged.
    composable<ListingDetailRoute> { val route = it.toRoute<ListingDetailRoute>(); ListingDetailScreenContainer(route.listingId, route.fromChatConversationId, viewModel, navController) }
    composable<ChatRoute> { ChatScreenContainer(it.toRoute<ChatRoute>().conversationId, viewModel, navController) }
    composable<CategoryDetailRoute> { CategoryDetailScreenContainer(it.toRoute<CategoryDetailRoute>().categoryId, viewModel, navController) }
    composable<SettingsRoute> { SettingsScreenContainer(viewModel, navController) }
    // Privacy policy and terms of use reuse one composable, selected by LegalDocument, and the
    // back stack entry is passed through as it is.
    composable<PrivacyPolicyRoute> { LegalScreenComposable(navController, LegalDocument.PRIVACY_POLICY, it) }
    composable<TermsOfUseRoute> { LegalScreenComposable(navController, LegalDocument.TERMS_OF_USE, it) }
    composable<AccountManagementRoute> { AccountManagementScreenContainer(viewModel, navController) }
    composable<MyListingsRoute> { MyListingsScreenContainer(viewModel, navController) }
    // Posting an ad starts from the categoryId carried by PostAdRoute, while editing loads by the
    // listingId in EditListingRoute.
    composable<PostAdRoute> { PostAdScreenContainer(it.toRoute<PostAdRoute>().categoryId, viewModel, navController) }
    composable<EditListingRoute> { EditListingScreenContainer(it.toRoute<EditListingRoute>().listingId, viewModel, navController) }
    composable<AuthRoute> { AuthScreenContainer(viewModel, navController) }
    composable<AdminRoute> { AdminScreenContainer(viewModel, navController) }
    composable<MyReportsRoute> { MyReportsScreenContainer(viewModel, navController) }
    composable<SupportRoute> { SupportScreenContainer(viewModel, navController) }
    composable<SupportAdminRoute> { SupportAdminScreenContainer(viewModel, navController) }
}
