/*
 * Binds AppViewModel state and a NavController to each screen composable, and adds three shared
 * pieces: an error screen, a loading spinner and an animated success overlay. Each container reads
 * view-model StateFlows through collectAsState and passes the values, plus callback lambdas, to
 * its screen. Suspend work runs in a rememberCoroutineScope launch, and any navigation that
 * depends on it runs only after it returns. Screens for one listing or conversation keep their own
 * remembered state, filled by a LaunchedEffect keyed on the id. They show LoadingScreen first,
 * then the screen, or ErrorScreen when the fetch gives null. Actions that need an account go to
 * AuthRoute when isLoggedIn is false.
 */
package app.listing.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.services.rememberShareService
import app.ui.components.ReportSheet
import app.ui.screens.AccountManagementScreen
import app.ui.screens.AdminScreen
import app.ui.screens.AuthScreen
import app.ui.screens.CategoryDetailScreen
import app.ui.screens.ChatScreen
import app.ui.screens.FavoritesScreen
import app.ui.screens.HomeScreen
import app.ui.screens.ListingDetailScreen
import app.ui.screens.ListingFormScreen
import app.ui.screens.MessagesScreen
import app.ui.screens.MyListingsScreen
import app.ui.screens.MyReportsScreen
import app.ui.screens.ProfileScreen
import app.ui.screens.SettingsScreen
import app.ui.screens.SupportAdminScreen
import app.ui.screens.SupportScreen
import app.theme.AppColors
import app.viewmodel.AppViewModel
import app.viewmodel.AuthViewModel
import com.calvatix.app.navigation.AccountManagementRoute
import com.calvatix.app.navigation.AdminRoute
import com.calvatix.app.navigation.AuthRoute
import com.calvatix.app.navigation.CategoryDetailRoute
import com.calvatix.app.navigation.ChatRoute
import com.calvatix.app.navigation.EditListingRoute
import com.calvatix.app.navigation.FavoritesRoute
import com.calvatix.app.navigation.ListingDetailRoute
import com.calvatix.app.navigation.MyListingsRoute
import com.calvatix.app.navigation.MyReportsRoute
import com.calvatix.app.navigation.PostAdRoute
import com.calvatix.app.navigation.SettingsRoute
import com.calvatix.app.navigation.SupportAdminRoute
import com.calvatix.app.navigation.SupportRoute
import com.calvatix.shared.models.CategoryType
import com.calvatix.shared.models.Conversation
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.Message
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AccountManagementScreenContainer(viewModel: AppViewModel, navController: NavController) {
    // The scope belongs to this composition, so a launched delete is cancelled if the screen
    // leaves composition before it finishes.
    val scope = rememberCoroutineScope()
    val isDeleting by viewModel.isDeletingFlow.collectAsState()

    AccountManagementScreen(
        onBack = { navController.popBackStack() },
        onLogout = {
            scope.launch {
                // deleteAccount and the navigation run in order in one coroutine, so AuthRoute
                // opens only after the call returns; if it throws, the navigate line is never
                // reached.
                viewModel.deleteAccount()
                navController.navigate(AuthRoute)
            }
        },
        isDeleting = isDeleting
    )
}

@Composable
fun AdminScreenContainer(viewModel: AppViewModel, navController: NavController) {
    val users by viewModel.adminUsersState.collectAsState()
    val isLoading by viewModel.loadingFlow.collectAsState()
    val reports by viewModel.adminReportsFlow.collectAsState()
    val isRefreshing by viewModel.isRefreshingFlow.collectAsState()
    // The reported listings, read without the moderation filter and keyed by id.
    val listings by produceState(emptyMap<String, Listing>(), reports) {
        // The effect reruns each time the reports list changes. distinct sends each listing id
        // once, so reports on a, a and b request [a, b]. A failed result becomes an empty map
        // through getOrDefault. Listings with a null id share the "" key, and associateBy keeps
        // the last of them.
        value = viewModel.supabaseRepository.getListingsForAdmin(reports.map { it.listingId }.distinct())
            .getOrDefault(emptyList()).associateBy { it.id ?: "" }
    }

    // The arguments are positional and their order must match AdminScreen's parameters. The
    // approve callback ignores its second and third values and passes only report.id. A listing
    // with a null id navigates with "".
    AdminScreen(
        reports,
        listings,
        users,
        isLoading,
        isRefreshing,
        { navController.popBackStack() },
        { report, _, _ -> viewModel.approvePendingListing(report.id) },
        { report, reason -> viewModel.rejectPendingListing(report.id, reason) },
        { viewModel.refreshAdminReports() },
        { viewModel.refreshAdminData() },
        { listing -> navController.navigate(ListingDetailRoute(listing.id ?: "")) }
    )
}

@Composable
fun AuthScreenContainer(viewModel: AppViewModel, navController: NavController) {
    val scope = rememberCoroutineScope()
    // remember keeps this AuthViewModel across recompositions only; a new one is built each time
    // the screen enters composition again.
    val authViewModel = remember { AuthViewModel() }
    val isAppleLoading by authViewModel.isAppleLoading.collectAsState()

    AuthScreen(
        { navController.popBackStack() },
        {
            // On success the session is refreshed before popping back, so the screen returned to
            // reads the new login state.
            scope.launch {
                viewModel.refreshSession()
                navController.popBackStack()
            }
        },
        { email, password -> authViewModel.signInWithCredentials(email, password) },
        { email, password, name -> authViewModel.registerAccount(email, password, name) },
        { email -> authViewModel.signInWithCode(email) },
        { code -> authViewModel.signInWithToken(code) },
        { authViewModel.signInWithApple() },
        { authViewModel.signInWithTelegramApp() },
        { authViewModel.signInWithGoogle() },
        isAppleLoading,
        false
    )
}

@Composable
fun CategoryDetailScreenContainer(categoryId: String, viewModel: AppViewModel, navController: NavController) {
    // findCategory can return null for an unknown id, which the first guard below handles.
    val category = viewModel.findCategory(categoryId)
    val listings by viewModel.listingsFlow.collectAsState()
    // CategoryLoader flags its load in isSendingState.
    val isLoading by viewModel.isSendingState.collectAsState()
    val isLoggedIn by viewModel.isLoggedInFlow.collectAsState()

    // Two guards run in order. An id with no category shows the "not found" message. A category
    // whose id CategoryType.fromId cannot map shows the "unknown category" message. Both offer
    // only a way back.
    if (category == null) {
        ErrorScreen("Категория не найдена", { navController.popBackStack() })
        return
    }

    val categoryType = CategoryType.fromId(category.id)
    if (categoryType == null) {
        ErrorScreen("Неизвестная категория", { navController.popBackStack() })
        return
    }

    CategoryDetailScreen(
        categoryType,
        listings,
        isLoading,
        { navController.popBackStack() },
        {
            // Posting needs an account. A logged-out user is sent to AuthRoute, and a logged-in
            // one gets a post route that carries this category's id.
            if (isLoggedIn) {
                navController.navigate(PostAdRoute(category.id))
            } else {
                navController.navigate(AuthRoute)
            }
        },
        { listingId -> navController.navigate(ListingDetailRoute(listingId)) },
        { viewModel.refreshCategory(category.id) }
    )
}

@Composable
fun ChatScreenContainer(conversationId: String, viewModel: AppViewModel, navController: NavController) {
    val scope = rememberCoroutineScope()
    val conversationState = remember { mutableStateOf<Conversation?>(null) }
    val isLoadingState = remember { mutableStateOf(true) }
    val conversation by conversationState
    val isLoading by isLoadingState
    // With no signed-in user this is the empty string, so no message author matches it as the
    // current user.
    val currentUserId = viewModel.authService.getCurrentUserId() ?: ""

    // Loads the conversation, then marks it read (LoadConversationLambda).
    LaunchedEffect(conversationId) {
        loadConversation(viewModel, conversationId, isLoadingState, conversationState)
    }

    // Keyed on conversationId, so recompositions reuse one flow instead of restarting collection;
    // a new conversation id builds a new flow.
    val messagesFlow = remember(conversationId) { viewModel.messageRepository.observeMessages(conversationId) }
    // The initial null means nothing has arrived yet, as opposed to an empty list.
    // isMessagesLoading is therefore true only until the first emission.
    val remoteMessages by messagesFlow.collectAsState(initial = null)
    val isMessagesLoading = remoteMessages == null

    // Messages sent locally that the remote stream has not delivered yet
    var pendingMessages by remember { mutableStateOf(emptyList<Message>()) }

    // Pending messages whose id already appears in the remote list are dropped, so each message
    // shows once. The result is sorted by ascending timestamp. For example, with remote [m1, m2]
    // and pending [m3], m3 is shown after m2. Once the stream delivers m3, the filter removes the
    // pending copy.
    val messages = remember(remoteMessages, pendingMessages) {
        val loaded = remoteMessages ?: emptyList()
        val loadedIds = loaded.map { it.id }.toSet()
        (pendingMessages.filter { it.id !in loadedIds } + loaded).sortedBy { it.timestamp }
    }

    // There are three outcomes: loaded and found shows the chat, still loading shows the spinner,
    // and loaded with null shows the error. The null check here is what lets conversation!! hold
    // below.
    if (!isLoading && conversation != null) {
        ChatScreen(
            conversation!!,
            messages,
            currentUserId,
            isMessagesLoading,
            { text ->
                scope.launch {
                    // sendMessage gives the sent message or null. Only a non-null result is added
                    // to pendingMessages, so it is listed before the remote stream echoes it.
                    val sent = viewModel.sendMessage(conversationId, text)
                    if (sent != null) {
                        pendingMessages = pendingMessages + sent
                    }
                }
            },
            { messageId, text -> scope.launch { viewModel.editMessage(messageId, text) } },
            { messageId -> scope.launch { viewModel.deleteMessage(messageId) } },
            { navController.popBackStack() },
            { listingId -> navController.navigate(ListingDetailRoute(listingId, conversationId)) }
        )
    } else if (isLoading) {
        LoadingScreen()
    } else {
        ErrorScreen("Диалог не найден", { navController.popBackStack() })
    }
}

@Composable
fun EditListingScreenContainer(listingId: String, viewModel: AppViewModel, navController: NavController) {
    val scope = rememberCoroutineScope()
    var listing by remember { mutableStateOf<Listing?>(null) }
    var isLoading by remember { mutableStateOf(true) }
    var isSaving by remember { mutableStateOf(false) }
    var showSuccess by remember { mutableStateOf(false) }
    var savedListingId by remember { mutableStateOf<String?>(null) }

    // Keyed on listingId. isLoading turns false once getListing returns, whether it found the
    // listing or not.
    LaunchedEffect(listingId) {
        listing = viewModel.getListing(listingId)
        isLoading = false
    }

    // The early returns mean the form below runs only with a non-null listing, which the listing!!
    // reads rely on.
    if (isLoading) {
        LoadingScreen()
        return
    }

    if (listing == null) {
        ErrorScreen("Объявление не найдено", { navController.popBackStack() })
        return
    }

    val cities by viewModel.citiesListFlow.collectAsState()

    Box(modifier = Modifier.fillMaxSize()) {
        ListingFormScreen(
            isEditMode = true,
            initialTitle = listing!!.title,
            initialDescription = listing!!.description,
            initialPrice = listing!!.priceAmount?.toInt()?.toString() ?: "",
            initialCategory = listing!!.category,
            initialLocation = listing!!.location,
            initialWorkSubcategory = listing!!.workSubcategory,
            initialHousingSubcategory = listing!!.housingSubcategory,
            initialListingsSubcategory = listing!!.listingsSubcategory,
            initialFoodSubcategory = listing!!.foodSubcategory,
            initialPricePeriod = listing!!.pricePeriod,
            isSubmitting = isSaving,
            availableCities = cities,
            onBack = { navController.popBackStack() },
            onSubmit = { title, description, price, category, location, workSubcategory, housingSubcategory,
                         listingsSubcategory, foodSubcategory, pricePeriod, images ->
                scope.launch {
                    // isSaving wraps the suspend update so the form shows its submitting state.
                    // The success overlay is then shown whatever updateListing returned.
                    isSaving = true
                    savedListingId = viewModel.updateListing(
                        listing!!, title, description, price, category, location, workSubcategory,
                        housingSubcategory, listingsSubcategory, foodSubcategory, pricePeriod, images
                    )
                    isSaving = false
                    showSuccess = true
                }
            }
        )

        if (showSuccess) {
            SuccessCheckmarkOverlay("Изменения сохранены!") {
                showSuccess = false
                // updateListing may return null, and in that case the detail route falls back to
                // the id this screen was opened with.
                navController.navigate(ListingDetailRoute(savedListingId ?: listingId))
            }
        }
    }
}

@Composable
fun ErrorScreen(message: String, onBack: () -> Unit) {
    // A full-screen centred message with one back button; every caller in this file passes
    // popBackStack as onBack.
    Box(modifier = Modifier.fillMaxSize().background(AppColors.background()), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(message, color = AppColors.textPrimary())
            Spacer(Modifier.height(16.dp))
            TextButton(onClick = onBack) { Text("Назад") }
        }
    }
}

@Composable
fun FavoritesScreenContainer(viewModel: AppViewModel, navController: NavController) {
    val favorites by viewModel.favoritesState.collectAsState()

    // Favourites are loaded each time this screen enters composition, so one added on a listing
    // page since the last load is listed too.
    LaunchedEffect(Unit) {
        viewModel.refreshFavorites()
    }

    FavoritesScreen(
        favorites,
        { listingId -> navController.navigate(ListingDetailRoute(listingId)) },
        { viewModel.refreshFavorites() }
    )
}

@Composable
fun HomeScreenContainer(viewModel: AppViewModel, navController: NavController) {
    val currentCity by viewModel.selectedCityState.collectAsState()
    val cities by viewModel.citiesListFlow.collectAsState()
    val categories by viewModel.categoriesState.collectAsState()
    // isSendingState also serves as the loading flag for the category and my-listings screens, so
    // all three show the same busy state.
    val isLoading by viewModel.isSendingState.collectAsState()
    val recentListings by viewModel.recentListingsFlow.collectAsState()
    val searchResults by viewModel.searchResultsFlow.collectAsState()
    val isSearching by viewModel.isSearchingFlow.collectAsState()
    val isLoggedIn by viewModel.isLoggedInFlow.collectAsState()

    HomeScreen(
        currentCity,
        cities,
        categories,
        isLoading,
        recentListings,
        { city -> viewModel.selectCity(city) },
        { categoryId ->
            viewModel.selectCategory(categoryId)
            // The view model is given the category before the detail route is pushed.
            navController.navigate(CategoryDetailRoute(categoryId))
        },
        { listingId -> navController.navigate(ListingDetailRoute(listingId)) },
        { viewModel.refreshData() },
        searchResults,
        isSearching,
        { query -> viewModel.search(query, currentCity) },
        { viewModel.clearSearch() },
        { },
        {
            if (isLoggedIn) {
                navController.navigate(PostAdRoute())
            } else {
                navController.navigate(AuthRoute)
            }
        }
    )
}

@Composable
fun ListingDetailScreenContainer(
    listingId: String,
    sourceScreen: String?,
    viewModel: AppViewModel,
    navController: NavController
) {
    val scope = rememberCoroutineScope()
    var listing by remember { mutableStateOf<Listing?>(null) }
    var isLoading by remember { mutableStateOf(true) }
    val favoriteIds by viewModel.favoriteIdsFlow.collectAsState()
    val isLoggedIn by viewModel.isLoggedInFlow.collectAsState()
    val currentUserId = viewModel.authService.getCurrentUserId() ?: ""
    var showReportDialog by remember { mutableStateOf(false) }
    var isSubmittingReport by remember { mutableStateOf(false) }
    // This flag has three values. null means no result yet, and true or false is what
    // reportListing returned. Closing the sheet sets it back to null, so reopening starts without
    // an old result.
    var reportSubmitted by remember { mutableStateOf<Boolean?>(null) }
    // This guards against a double tap. A second tap while a conversation is being started does
    // nothing, and finally clears the flag after both success and failure.
    var isStartingChat by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    val shareService = rememberShareService()

    LaunchedEffect(listingId) {
        listing = viewModel.getListing(listingId)
        isLoading = false
    }

    if (isLoading) {
        LoadingScreen()
    } else if (listing == null) {
        ErrorScreen("Объявление не найдено", { navController.popBackStack() })
    } else {
        // favoriteIds is a flow, so toggling a favourite updates this flag without loading the
        // listing again.
        val isFavorite = favoriteIds.contains(listing!!.id)
        // When no one is signed in, currentUserId is the empty string.
        val isOwner = listing!!.ownerID == currentUserId

        ListingDetailScreen(
            listing!!,
            isFavorite,
            isOwner,
            { navController.popBackStack() },
            {
                if (isLoggedIn) {
                    viewModel.toggleFavorite(listing!!.id)
                } else {
                    navController.navigate(AuthRoute)
                }
            },
            { listing?.let { shareService.shareListing(it) } },
            {
                if (isLoggedIn) {
                    showReportDialog = true
                } else {
                    navController.navigate(AuthRoute)
                }
            },
            {
                if (!isLoggedIn) {
                    navController.navigate(AuthRoute)
                } else if (!isStartingChat) {
                    isStartingChat = true
                    scope.launch {
                        try {
                            // Navigation happens only if startConversation returns. Any exception
                            // it throws is caught, and its message is shown in the dialog below.
                            val conversationId = viewModel.startConversation(listing!!)
                            navController.navigate(ChatRoute(conversationId))
                        } catch (e: Exception) {
                            errorMessage = e.message
                        } finally {
                            isStartingChat = false
                        }
                    }
                }
            },
            { navController.navigate(EditListingRoute(listing!!.id!!)) }
        )

        // Copying to a local val lets the null check smart-cast the value, which a delegated var
        // cannot, so the dialog text gets a non-null String.
        val message = errorMessage
        if (message != null) {
            AlertDialog(
                onDismissRequest = { errorMessage = null },
                confirmButton = {
                    TextButton(onClick = { errorMessage = null }) { Text("OK") }
                },
                title = { Text("Ошибка") },
                text = { Text(message) }
            )
        }

        if (showReportDialog) {
            ReportSheet(
                {
                    showReportDialog = false
                    reportSubmitted = null
                },
                { reason, details ->
                    scope.launch {
                        isSubmittingReport = true
                        // The sheet gets the submitting flag and the result. The result stays on
                        // screen until the sheet is dismissed.
                        reportSubmitted = viewModel.reportListing(listing!!.id, reason, details)
                        isSubmittingReport = false
                    }
                },
                isSubmittingReport,
                reportSubmitted
            )
        }
    }
}

@Composable
fun LoadingScreen() {
    Box(modifier = Modifier.fillMaxSize().background(AppColors.background()), contentAlignment = Alignment.Center) {
        // Shown while a container is waiting for its first result.
        CircularProgressIndicator(color = AppColors.primary)
    }
}

@Composable
fun MessagesScreenContainer(viewModel: AppViewModel, navController: NavController) {
    val conversations by viewModel.conversationsFlow.collectAsState()
    val currentUserId = viewModel.authService.getCurrentUserId() ?: ""
    val scope = rememberCoroutineScope()

    LaunchedEffect(Unit) {
        // Runs each time the screen enters composition, so the list is reloaded on every visit.
        viewModel.loadConversations()
    }

    MessagesScreen(
        conversations,
        currentUserId,
        { conversationId -> navController.navigate(ChatRoute(conversationId)) },
        { conversationId -> scope.launch { viewModel.deleteConversation(conversationId) } }
    )
}

@Composable
fun MyListingsScreenContainer(viewModel: AppViewModel, navController: NavController) {
    val userListings by viewModel.userListingsFlow.collectAsState()
    // The values read from retryCountFlow carry a listing. Only the ones whose listing's owner is
    // the current user reach the screen.
    val pendingListings by viewModel.retryCountFlow.collectAsState()
    val isLoading by viewModel.isSendingState.collectAsState()
    val scope = rememberCoroutineScope()
    val currentUserId = viewModel.authService.getCurrentUserId() ?: ""
    // With no signed-in user currentUserId is "", so only entries whose ownerID is "" pass.
    val myPendingListings = pendingListings.filter { it.listing.ownerID == currentUserId }

    MyListingsScreen(
        userListings,
        myPendingListings,
        isLoading,
        { navController.popBackStack() },
        { navController.navigate(PostAdRoute()) },
        { listingId -> navController.navigate(ListingDetailRoute(listingId)) },
        { listingId -> navController.navigate(EditListingRoute(listingId)) },
        { listingId -> scope.launch { viewModel.deleteListing(listingId) } },
        { pending -> viewModel.retryPendingListing(pending) },
        { pending -> viewModel.removePendingListing(pending) },
        { viewModel.refreshMyListings() }
    )
}

@Composable
fun MyReportsScreenContainer(viewModel: AppViewModel, navController: NavController) {
    val reports by viewModel.reportsFlow.collectAsState()
    val isLoadingReports by viewModel.isLoadingReportsFlow.collectAsState()

    MyReportsScreen(
        reports,
        isLoadingReports,
        { navController.popBackStack() },
        { viewModel.loadMyReports() }
    )
}

@Composable
fun PostAdScreenContainer(categoryId: String?, viewModel: AppViewModel, navController: NavController) {
    val scope = rememberCoroutineScope()
    val currentUserId = viewModel.authService.getCurrentUserId() ?: ""
    var isSubmitting by remember { mutableStateOf(false) }
    var showSuccess by remember { mutableStateOf(false) }
    var successMessage by remember { mutableStateOf("") }

    val category = if (categoryId != null) viewModel.findCategory(categoryId) else null
    // A null categoryId, an id with no category, or a category that CategoryType cannot map all
    // fall back to LISTINGS. For example, opening with no id gives LISTINGS.
    val categoryType = category?.let { CategoryType.fromId(it.id) } ?: CategoryType.LISTINGS
    val cities by viewModel.citiesListFlow.collectAsState()

    Box(modifier = Modifier.fillMaxSize()) {
        ListingFormScreen(
            initialCategory = categoryType,
            isSubmitting = isSubmitting,
            availableCities = cities,
            onBack = { navController.popBackStack() },
            onSubmit = { title, description, price, category, location, workSubcategory, housingSubcategory,
                         listingsSubcategory, foodSubcategory, pricePeriod, images ->
                scope.launch {
                    isSubmitting = true
                    // createListing returns the text the overlay shows, so its wording comes from
                    // the view model.
                    successMessage = viewModel.createListing(
                        currentUserId, title, description, price, category, location, workSubcategory,
                        housingSubcategory, listingsSubcategory, foodSubcategory, pricePeriod, images
                    )
                    isSubmitting = false
                    showSuccess = true
                }
            }
        )

        if (showSuccess) {
            SuccessCheckmarkOverlay(successMessage) {
                showSuccess = false
                // After the overlay finishes, the form is popped and the user returns to the
                // screen that opened it.
                navController.popBackStack()
            }
        }
    }
}

@Composable
fun ProfileScreenContainer(viewModel: AppViewModel, navController: NavController) {
    val isLoggedIn by viewModel.isLoggedInFlow.collectAsState()
    val profile by viewModel.profileFlow.collectAsState()
    val isAdmin by viewModel.isAdminFlow.collectAsState()
    val favoritesCount by viewModel.favoritesCountFlow.collectAsState()
    val unreadMessagesCount by viewModel.unreadMessagesCountFlow.collectAsState()
    val reports by viewModel.reportsFlow.collectAsState()
    val userListings by viewModel.userListingsFlow.collectAsState()
    val isSupportAgent by viewModel.isSupportAgentFlow.collectAsState()
    val recentListings by viewModel.recentListingsFlow.collectAsState()
    val pendingReportsCount by viewModel.pendingReportsCountState.collectAsState()
    val openSupportTicketsCount by viewModel.openSupportTicketsCountState.collectAsState()

    // Keyed on isLoggedIn, so the effect runs again when login state changes. For example, a
    // sign-in while this screen is composed loads the profile, and a logout loads nothing.
    LaunchedEffect(isLoggedIn) {
        if (isLoggedIn) {
            viewModel.loadProfile()
        }
    }

    ProfileScreen(
        profile,
        isLoggedIn,
        isAdmin,
        favoritesCount,
        unreadMessagesCount,
        reports.size,
        userListings.size,
        isSupportAgent,
        recentListings,
        { navController.navigate(AuthRoute) },
        { navController.navigate(SettingsRoute) },
        {
            // Each of these entries starts loading its data before pushing the route, so the
            // destination opens with a load already under way.
            viewModel.refreshMyListings()
            navController.navigate(MyListingsRoute)
        },
        {
            viewModel.loadMyReports()
            navController.navigate(MyReportsRoute)
        },
        { navController.navigate(FavoritesRoute) },
        {
            viewModel.refreshAdminData()
            navController.navigate(AdminRoute)
        },
        {
            viewModel.loadSupportTickets()
            navController.navigate(SupportAdminRoute)
        },
        { name -> viewModel.updateDisplayName(name) },
        { cityId -> viewModel.updateUserPreferredCity(cityId) },
        pendingReportsCount = pendingReportsCount,
        openSupportTicketsCount = openSupportTicketsCount
    )
}

@Composable
fun SettingsScreenContainer(viewModel: AppViewModel, navController: NavController) {
    val scope = rememberCoroutineScope()

    SettingsScreen(
        { navController.popBackStack() },
        { navController.navigate(AccountManagementRoute) },
        { navController.navigate(SupportRoute) },
        {
            scope.launch {
                // signOut completes before AuthRoute is pushed, because both run in one coroutine.
                viewModel.signOut()
                navController.navigate(AuthRoute)
            }
        },
        {
            // As from the profile: the reports are loaded before the screen opens.
            viewModel.loadMyReports()
            navController.navigate(MyReportsRoute)
        }
    )
}

@Composable
fun SuccessCheckmarkOverlay(message: String, onDismiss: () -> Unit) {
    // Three animated values drive the overlay. checkProgress goes from 0 to 1 as the tick draws,
    // scale grows the icon from 0.8 to 1, and textAlpha fades the message in.
    val checkProgress = remember { Animatable(0f) }
    val scale = remember { Animatable(0.8f) }
    val textAlpha = remember { Animatable(0f) }

    // A separate effect, so the scale runs at the same time as the tick instead of before it.
    // animateTo without a spec uses the default spring.
    LaunchedEffect(Unit) {
        scale.animateTo(1f)
    }

    // The steps run in sequence: the tick draws in 400 ms, the text fades in over 300 ms, then a
    // 1200 ms hold, so onDismiss fires about 1.9 s after the overlay appears. If the overlay
    // leaves composition first, the coroutine is cancelled and onDismiss is never called.
    LaunchedEffect(Unit) {
        checkProgress.animateTo(1f, tween(400))
        textAlpha.animateTo(1f, tween(300))
        delay(1200)
        onDismiss()
    }

    val checkColor = Color(0xFF34C759)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background().copy(alpha = 0.95f))
            // Swallows taps so the content below the overlay stays inactive
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { },
        contentAlignment = Alignment.Center
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Canvas(modifier = Modifier.size(80.dp).scale(scale.value)) {
                val strokeWidth = 6.dp.toPx()
                drawCircle(color = checkColor, style = Stroke(width = strokeWidth))
                // The points are fractions of the canvas size. On an 80 by 80 canvas they are
                // (22.4, 41.6), (35.2, 54.4) and (59.2, 28.8).
                val start = Offset(size.width * 0.28f, size.height * 0.52f)
                val middle = Offset(size.width * 0.44f, size.height * 0.68f)
                val end = Offset(size.width * 0.74f, size.height * 0.36f)
                val progress = checkProgress.value
                if (progress > 0f) {
                    // The first half of progress draws the short stroke and the second half the
                    // long one. At 0.25, firstPart is 0.5 and half the short stroke shows. At
                    // 0.75, the short stroke is full and secondPart is 0.5.
                    val firstPart = (progress * 2f).coerceAtMost(1f)
                    drawLine(checkColor, start, lerp(start, middle, firstPart), strokeWidth, StrokeCap.Round)
                    if (progress > 0.5f) {
                        val secondPart = (progress - 0.5f) * 2f
                        drawLine(checkColor, middle, lerp(middle, end, secondPart), strokeWidth, StrokeCap.Round)
                    }
                }
            }
            Text(
                message,
                color = AppColors.textPrimary().copy(alpha = textAlpha.value),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

@Composable
fun SupportAdminScreenContainer(viewModel: AppViewModel, navController: NavController) {
    val tickets by viewModel.supportTicketsFlow.collectAsState()
    // isUploadingFlow serves as this screen's busy flag while a reply is sent.
    val isUploading by viewModel.isUploadingFlow.collectAsState()

    SupportAdminScreen(
        tickets,
        isUploading,
        { navController.popBackStack() },
        { ticketId, reply -> viewModel.replyToTicket(ticketId, reply) },
        { viewModel.loadSupportTickets() }
    )
}

@Composable
fun SupportScreenContainer(viewModel: AppViewModel, navController: NavController) {
    // Both callbacks go straight to the caller; sending a request does not navigate away.
    SupportScreen(
        { navController.popBackStack() },
        { subject, text -> viewModel.sendSupportRequest(subject, text) }
    )
}
