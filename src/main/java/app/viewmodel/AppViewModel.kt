/*
 * Holds the app-wide screen state as StateFlows and runs the backend calls that fill them, all on
 * one main-thread coroutine scope. On construction it starts, in parallel, the version check, the
 * loads of categories, cities and strings, and two helper jobs. Later work runs either as suspend
 * functions that screens await or as fire-and-forget launches on the shared scope. Most private
 * MutableStateFlows are written only here and exposed under public names, some read-only through
 * asStateFlow and some as the mutable flow itself, and the *Flow block near the end aliases the
 * same flows again. Helper classes receive this instance and call back into internal members such
 * as updateConversations and loadListingsForUser.
 */
package app.viewmodel

import com.calvatix.shared.models.AdminUser
import com.calvatix.shared.models.Category
import com.calvatix.shared.models.CategoryType
import com.calvatix.shared.models.City
import com.calvatix.shared.models.Conversation
import com.calvatix.shared.models.FoodSubcategory
import com.calvatix.shared.models.HousingSubcategory
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.ListingReport
import com.calvatix.shared.models.ListingsSubcategory
import com.calvatix.shared.models.Message
import com.calvatix.shared.models.PendingListing
import com.calvatix.shared.models.PricePeriod
import com.calvatix.shared.models.ReportReason
import com.calvatix.shared.models.SupportTicket
import com.calvatix.shared.models.WorkSubcategory

import app.data.SupabaseListingRepository
import app.data.AuthService
import app.data.AppConfigService
import app.data.ListingImageUploader
import app.data.SupabaseDataCache
import app.listing.ui.CreateListingContinuation
import app.listings.ListingRepository
import app.listings.MessagingRepository
import app.listings.PendingListings
import app.listings.ProfileRepository
import app.binder.PreferenceStore
import app.ui.StringResources
import androidx.compose.runtime.mutableStateOf

import io.github.jan.supabase.postgrest.from

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AppViewModel {
    /**
     * Cancelled and cleared by resetState, so a running refresh stored here cannot write data
     * after the session state has been emptied.
     */
    internal var refreshJob: Job? = null

    /**
     * SupervisorJob keeps one failed launch from cancelling its siblings, such as the parallel
     * loads in init. Main means every state write below happens on the main thread, so the suspend
     * calls made here must not block it.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * AuthService is a shared singleton, so every instance of this class reads the same session
     * and profile flows.
     */
    val authService = AuthService.instance
    val supabaseRepository = SupabaseListingRepository()
    /**
     * Shares the same SupabaseListingRepository instance as the rest of this class.
     */
    val profileRepository = ProfileRepository(supabaseRepository)
    /**
     * This instance backs the favorites flows. The upload instance built below is a separate
     * ListingRepository with the uploader and Supabase repository passed in.
     */
    val listingRepository: ListingRepository = ListingRepository()
    val messagingRepository: MessagingRepository = MessagingRepository()
    val imageUploader = ListingImageUploader()
    private val appConfigService = AppConfigService()
    /**
     * The three caches differ only by their constructor index. Each is used for a single fetch:
     * categories, cities or strings.
     */
    private val categoryRepository = SupabaseDataCache(0)
    private val cityRepository = SupabaseDataCache(1)
    private val stringRepository = SupabaseDataCache(2)
    val listingUploadRepository = ListingRepository(imageUploader, supabaseRepository)
    /**
     * Its save(city) is called by loadCities and selectCity, and its selectedCity is read by
     * search as the fallback city.
     */
    val preferenceStore = PreferenceStore(profileRepository)

    val sessionState = authService.authCompletedFlow2
    val userProfileState = authService.userProfileFlow2
    /**
     * Public and mutable, and exposed again as recentListingsFlow. Job 6 is named in init as the
     * loader of the selected city's recent listings.
     */
    val nearbyListingsState = MutableStateFlow<List<Listing>>(emptyList())
    private val _listingsState = MutableStateFlow<List<Listing>>(emptyList())
    /**
     * The holder lives in PendingListings, so its content is shared outside this view model. It is
     * also exposed as retryCountFlow.
     */
    val pendingListingsState = PendingListings.listHolder
    private val _userListingsState = MutableStateFlow<List<Listing>>(emptyList())
    private val _messagesState = MutableStateFlow<List<Message>>(emptyList())
    private val _loadingState = MutableStateFlow(false)
    private val _conversationsState = MutableStateFlow<List<Conversation>>(emptyList())
    // Not read anywhere
    private val unusedListState = MutableStateFlow<List<Any>>(emptyList())
    private val unusedNullableState = MutableStateFlow<Any?>(null)
    private val unusedFlagState = MutableStateFlow(true)
    private val _isSendingState = MutableStateFlow(false)
    private val _isDeletingState = MutableStateFlow(false)
    private val _isUploadingState = MutableStateFlow(false)
    /**
     * Holds the last error message. Each failure overwrites it, and it becomes null when the
     * exception had no message.
     */
    val errorState = MutableStateFlow<String?>(null)
    private val _loadingMoreState = MutableStateFlow(false)
    private val _retryCountState = MutableStateFlow(0)
    private val _searchResultsState = MutableStateFlow<List<Listing>>(emptyList())
    private val _searchFiltersState = MutableStateFlow<Map<String, String>>(emptyMap())
    private val _recentListingsState = MutableStateFlow<List<Listing>>(emptyList())
    private val _isSearchingState = MutableStateFlow(false)
    private val _messageListState = MutableStateFlow<List<Message>>(emptyList())
    private val _isLoadingReportsState = MutableStateFlow(false)
    private val _categoryListingsState = MutableStateFlow<List<Listing>>(emptyList())
    private val _categoryPageState = MutableStateFlow(0)
    private val _isRefreshingState = MutableStateFlow(false)
    // App version check for forced updates
    private val _updateRequiredState = MutableStateFlow(false)
    private val _forceUpdateState = MutableStateFlow(false)
    private val _categoriesState = MutableStateFlow<List<Category>>(emptyList())
    private val _citiesState = MutableStateFlow<List<City>>(emptyList())
    /**
     * Stays null until loadCities picks a city or selectCity sets one. After that, loadCities
     * leaves it alone.
     */
    val selectedCityState = MutableStateFlow<City?>(null)
    /**
     * Written by loadStrings together with the global StringResources.translations, so both carry
     * the same map.
     */
    val stringsState = MutableStateFlow<Map<String, String>>(emptyMap())
    private val _isReadyState = MutableStateFlow(false)
    // Not read anywhere
    private val unusedSetState = MutableStateFlow<Set<String>>(emptySet())

    val listingsState = _listingsState
    val userListingsState = _userListingsState
    val messagesState = _messagesState.asStateFlow()
    val loadingState = _loadingState
    /**
     * Favorites come from the no-argument listingRepository, not from listingUploadRepository.
     */
    val favoriteIdsState = listingRepository.favoritesState
    val favoritesState = listingRepository.listingsState
    val conversationsState = _conversationsState
    // Total unread count across all conversations
    val unreadCountState = _conversationsState
        .map { conversations -> conversations.sumOf { it.unreadCount } }
        .stateIn(scope, SharingStarted.WhileSubscribed(5000), 0)
    val isSendingState = _isSendingState
    val isDeletingState = _isDeletingState.asStateFlow()
    val isUploadingState = _isUploadingState.asStateFlow()
    val loadingMoreState = _loadingMoreState.asStateFlow()
    val retryCountState = _retryCountState.asStateFlow()
    val searchResultsState = _searchResultsState.asStateFlow()
    val searchFiltersState = _searchFiltersState.asStateFlow()
    val recentListingsState = _recentListingsState.asStateFlow()
    val isSearchingState = _isSearchingState.asStateFlow()
    val messageListState = _messageListState
    val isLoadingReportsState = _isLoadingReportsState
    val categoryListingsState = _categoryListingsState.asStateFlow()
    val categoryPageState = _categoryPageState.asStateFlow()
    val isRefreshingState = _isRefreshingState
    val updateRequiredState = _updateRequiredState.asStateFlow()
    val forceUpdateState = _forceUpdateState.asStateFlow()
    val categoriesState = _categoriesState.asStateFlow()
    val citiesState = _citiesState.asStateFlow()
    val isReadyState = _isReadyState

    /**
     * The six launches run concurrently and can finish in any order. For example, loadCities may
     * read the profile before the session job has loaded it, and then the city falls back to the
     * defaults.
     */
    init {
        scope.launch { checkAppVersion() }
        scope.launch { loadCategories() }
        scope.launch { loadCities() }
        scope.launch { loadStrings() }
        // The recent listings of the selected city, and the signed-in user's data whenever a
        // session starts (StartJobsLambda, ConversationFlowCollector).
        scope.launch { AppViewModelSuspendLambda(6, this@AppViewModel).invokeSuspend() }
        scope.launch { AppViewModelSuspendLambda(2, this@AppViewModel).invokeSuspend() }
    }

    // Check if app version is up-to-date, flag a required update otherwise
    internal suspend fun checkAppVersion() {
        println("[AppViewModel] Checking app version...")

        // Any failure in fetching the config, or a null config, ends the check with both update
        // flags unchanged, so the app carries on.
        val result = runCatching { appConfigService.fetchConfig() }
        if (result.isFailure) {
            println("[AppViewModel] Failed to fetch config, continuing with cached/default")
            return
        }
        val config = result.getOrNull() ?: return

        // Reads the "android" entry of the minVersion map. A missing or null entry ends the check
        // without flagging an update.
        val minVersion = (config.minVersion as Map<*, *>)["android"] as String? ?: return
        val currentVersion = "1.0"

        // Example: current "1.0" and min "1.2" compare as -1, so an update is flagged and
        // forceUpdate is copied from the config.
        val versionCompare = compareVersions(currentVersion, minVersion)
        if (versionCompare < 0) {
            println("[AppViewModel] Update required: current=$currentVersion, min=$minVersion")
            // Only this branch writes the two update flags, and nothing in this class sets them
            // back to false.
            _updateRequiredState.value = true
            _forceUpdateState.value = config.forceUpdate
            return
        }

        println("[AppViewModel] App version is up to date")
    }

    // Compare version strings, return -1 if v1 < v2, 0 if equal, 1 if v1 > v2
    internal fun compareVersions(v1: String, v2: String): Int {
        // Each dot-separated part is parsed as an Int, and a part that does not parse counts as 0,
        // so "1.0-beta" becomes [1, 0].
        val parts1 = v1.split(".").map { it.toIntOrNull() ?: 0 }
        val parts2 = v2.split(".").map { it.toIntOrNull() ?: 0 }

        // Missing trailing parts count as 0, so "1" equals "1.0". Comparison is numeric per part,
        // so "1.10" vs "1.9" compares 10 with 9 and returns 1.
        for (i in 0 until maxOf(parts1.size, parts2.size)) {
            val p1 = parts1.getOrElse(i) { 0 }
            val p2 = parts2.getOrElse(i) { 0 }
            if (p1 != p2) return p1.compareTo(p2)
        }
        return 0
    }

    internal suspend fun loadCategories() {
        println("[AppViewModel] Loading categories from database...")
        // Elements that are not Category are dropped. On failure the previously loaded list is
        // kept and only a log line is written.
        val result = runCatching { categoryRepository.fetchCategories().filterIsInstance<Category>() }
        result.onSuccess { categories ->
            _categoriesState.value = categories
            println("[AppViewModel] Loaded ${categories.size} categories: ${categories.map { it.displayName }}")
        }.onFailure { e ->
            println("[AppViewModel] Failed to load categories: ${e.message}")
        }
    }

    internal suspend fun loadCities() {
        println("[AppViewModel] Loading cities from database...")
        // On failure the city list and the selected city keep their previous values.
        val result = runCatching { cityRepository.fetchCities().filterIsInstance<City>() }
        result.onSuccess { cities ->
            _citiesState.value = cities
            println("[AppViewModel] Loaded ${cities.size} cities")

            // Only set city if not already set
            if (selectedCityState.value == null) {
                val userPreferredCity = userProfileState.value?.preferredCity
                println("[AppViewModel] User's preferred city from DB: $userPreferredCity")
                // Choice order: the profile's preferred city id, then the city with id "shanghai",
                // then the first city marked isDefault, then the first city. An empty list gives
                // null.
                val selectedCity = cities.find { it.id == userPreferredCity }
                    ?: cities.find { it.id == "shanghai" }
                    ?: cities.find { it.isDefault }
                    ?: cities.firstOrNull()

                // Written even when no city was found, in which case it stays null.
                selectedCityState.value = selectedCity
                // Persist the selected city
                selectedCity?.let { 
                    // The choice is persisted only when a city was found.
                    preferenceStore.save(it) 
                }
                println("[AppViewModel] Selected city: ${selectedCity?.name}")
            }
        }.onFailure { e ->
            println("[AppViewModel] Failed to load cities: ${e.message}")
        }
    }

    internal suspend fun loadStrings() {
        println("[AppViewModel] Loading strings from database...")
        // Every value is turned into text with toString. On failure, both stringsState and
        // StringResources keep their previous maps.
        val result = runCatching { stringRepository.fetchStrings().mapValues { it.value.toString() } }
        result.onSuccess { strings ->
            stringsState.value = strings
            // Also update the global StringResources
            StringResources.translations = strings
            println("[DynamicStrings] Updated with ${strings.size} strings")
            println("[AppViewModel] Loaded ${strings.size} strings from database")
        }.onFailure { e ->
            println("[AppViewModel] Failed to load strings: ${e.message}")
        }
    }

    fun resetState() {
        // Cancelling first stops an in-flight refresh from repopulating the lists cleared below.
        // User listings, nearby listings, the selected city, categories, cities, strings and the
        // admin flows are left as they are.
        refreshJob?.cancel()
        refreshJob = null
        listingRepository.clearFavorites()
        _conversationsState.value = emptyList()
        _listingsState.value = emptyList()
        _messageListState.value = emptyList()
        _loadingMoreState.value = false
        _retryCountState.value = 0
        _searchResultsState.value = emptyList()
        _searchFiltersState.value = emptyMap()
        _categoryListingsState.value = emptyList()
        _categoryPageState.value = 0
    }

    suspend fun deleteAccount(): Result<Unit> {
        // The finally block clears the flag whether the deletion succeeds, fails or throws.
        _isDeletingState.value = true
        try {
            val result = supabaseRepository.deleteAccount()
            if (result.isSuccess) {
                // Local state is cleared before signing out, and only on success. A failed result
                // is returned unchanged and the session stays open.
                resetState()
                authService.signOut()
            }
            return result
        } finally {
            _isDeletingState.value = false
        }
    }

    suspend fun uploadPushToken(token: String) {
        // Without a signed-in user, this returns without registering the token or touching any
        // state.
        val userId = authService.getCurrentUserId() ?: return
        try {
            // getOrThrow turns a failed Result into an exception, which the catch below records in
            // errorState. The platform is passed as "android".
            supabaseRepository.registerDeviceToken(userId, token, "android").getOrThrow()
            // The refresh runs in the view-model scope rather than the caller's scope, so it
            // outlives the caller. Its failures are not caught by the surrounding try, so it catches
            // its own.
            scope.launch {
                try {
                    // The user id is read again because the session may have ended before the
                    // launched block runs.
                    val currentUserId = authService.getCurrentUserId() ?: return@launch
                    _conversationsState.value = messagingRepository.getConversationsForUser(currentUserId)
                } catch (e: Exception) {
                    errorState.value = e.message
                }
            }
        } catch (e: Exception) {
            errorState.value = e.message
        }
    }

    suspend fun deleteListing(listingId: String) {
        // Deletes the listings row whose id matches. If the call throws, the exception reaches the
        // caller and the local list below is not changed.
        supabaseRepository.client.from("listings").delete { filter { eq("id", listingId) } }
        // Update listings state
        _userListingsState.value = _userListingsState.value.filter { it.id != listingId }
    }

    suspend fun deleteConversation(conversationId: String) {
        val userId = authService.getCurrentUserId() ?: return
        try {
            // The local conversations flow is not updated here, so the conversation stays listed
            // until the next conversations load.
            messagingRepository.softDeleteConversation(conversationId, userId)
        } catch (e: Exception) {
            errorState.value = e.message
        }
    }

    suspend fun fetchListing(listingId: String) = getListingById(listingId)

    suspend fun updateProfile(name: String, city: String) {
        val userId = authService.getCurrentUserId() ?: return
        try {
            messagingRepository.editMessage(name, city, userId)
        } catch (e: Exception) {
            errorState.value = e.message
        }
    }

    /**
     * Searches only the categories already loaded, so it returns null before loadCategories
     * succeeds or for an unknown id.
     */
    fun findCategory(categoryId: String): Category? {
        return _categoriesState.value.find { it.id == categoryId }
    }

    suspend fun getOrCreateConversation(listing: Listing): Conversation {
        val userId = authService.getCurrentUserId()
        println("[AppViewModel] getOrCreateConversation: userId=$userId, listingId=${listing.id}")
        // Unlike the other messaging calls, this one throws instead of returning null, so
        // startConversation passes the exception on to its caller.
        if (userId == null) {
            println("[AppViewModel] ERROR: currentUserId is null - not authenticated!")
            throw Exception("Not authenticated")
        }
        val currentProfile = userProfileState.value
        // Falls back to the name "User" while the profile has not loaded.
        val userName = currentProfile?.name ?: "User"
        return messagingRepository.getOrCreateConversation(listing, userId, userName)
    }

    suspend fun getConversationById(id: String): Conversation? {
        val userId = authService.getCurrentUserId() ?: return null
        
        try {
            // Try local cache first
            val cached = _conversationsState.value.find { it.id == id }
            if (cached != null) return cached

            // Fetch from DB if missing
            val remoteList = messagingRepository.getConversationsForUser(userId)
            _conversationsState.value = remoteList
            return remoteList.find { it.id == id }
        } catch (e: Exception) {
            // Errors are only logged, not written to errorState, and the caller gets null.
            println("[AppViewModel] Error loading conversation by ID: ${e.message}")
        }
        return null
    }
    
    suspend fun getListingById(id: String): Listing? {
        // Fetches a one-element batch. A failed Result or an empty list gives null, and errorState
        // is not touched.
        return supabaseRepository.getListingsByIds(listOf(id)).getOrNull()?.firstOrNull()
    }

    /**
     * The version check and the recent listings of the selected city run again. Categories,
     * cities and strings are not reloaded.
     */
    fun refreshData() {
        // Runs in one coroutine, so the listing reload starts only after the version check
        // returns.
        scope.launch {
            checkAppVersion()
            AppViewModelSuspendLambda(6, this@AppViewModel).invokeSuspend()
        }
    }

    suspend fun markConversationRead(convId: String) {
        val userId = authService.getCurrentUserId() ?: return
        try {
            // A failure is only logged, and the local unread counts are not changed here.
            messagingRepository.markConversationRead(convId, userId)
        } catch (e: Exception) {
            println("[AppViewModel] Error marking conversation as read: ${e.message}")
        }
    }

    suspend fun refreshSession() {
        // The returned profile is not used here.
        authService.getUserProfile()
    }

    /**
     * Files a support ticket with the title and description. Without a session, it returns a
     * failed Result carrying "Not authenticated" and makes no call.
     */
    suspend fun createListing(title: String, description: String): Result<Unit> {
        val userId = authService.getCurrentUserId() ?: return Result.failure(Exception("Not authenticated"))
        return supabaseRepository.createSupportTicket(userId, title, description)
    }

    /**
     * Passes the four strings and the user id to reportListing. Without a session, it returns a
     * failure and makes no call.
     */
    suspend fun submitListing(title: String, description: String, imageUrl: String, category: String): Result<Unit> {
        val userId = authService.getCurrentUserId() ?: return Result.failure(Exception("Not authenticated"))
        return supabaseRepository.reportListing(title, userId, description, imageUrl, category)
    }

    /**
     * A null listing type is sent as an empty string.
     */
    suspend fun searchListings(query: String, listingType: String?) = supabaseRepository.searchListings(query, listingType ?: "")
    
    suspend fun sendMessage(conversationId: String, text: String): Message? {
        val userId = authService.getCurrentUserId() ?: return null
        val currentProfile = userProfileState.value
        val userName = currentProfile?.name ?: "User"
        // Any exception is recorded in errorState and turned into a null result, so callers only
        // need to check for null.
        return try {
            messagingRepository.sendMessage(conversationId, text, userId, userName)
        } catch (e: Exception) {
            errorState.value = e.message
            null
        }
    }

    suspend fun signOut() {
        authService.signOut()
    }
    
    suspend fun fetchMessages(conversationId: String, cursor: String): Result<List<Message>> {
        val userId = authService.getCurrentUserId() ?: return Result.failure(Exception("Not authenticated"))
        return runCatching { messagingRepository.getMessages(conversationId) }
    }

    /**
     * The repository call takes the user id before the listing id.
     */
    suspend fun toggleFavorite(listingId: String, userId: String) = listingRepository.toggleFavorite(userId, listingId)

    // ---- The members that the screen containers and the view-model lambdas use ----

    val isLoggedInFlow: StateFlow<Boolean> = sessionState
    val profileFlow = userProfileState
    val categoriesFlow = categoriesState
    val citiesListFlow = citiesState
    val loadingFlow = loadingState
    val isDeletingFlow = isDeletingState
    val isRefreshingFlow = isRefreshingState
    val isUploadingFlow = isUploadingState
    val listingsFlow = listingsState
    val userListingsFlow = userListingsState
    val recentListingsFlow = nearbyListingsState
    val searchResultsFlow = searchResultsState
    val isSearchingFlow = isSearchingState
    val favoriteIdsFlow = favoriteIdsState
    /**
     * Eagerly starts collecting at construction and keeps running while the scope lives, unlike
     * unreadCountState, which stops 5 s after its last subscriber. Example: 3 favorite ids give 3.
     */
    val favoritesCountFlow = favoriteIdsState.map { it.size }.stateIn(scope, SharingStarted.Eagerly, 0)
    val conversationsFlow = conversationsState
    val unreadMessagesCountFlow = unreadCountState
    val retryCountFlow = pendingListingsState
    val isLoadingReportsFlow = isLoadingReportsState
    /**
     * These admin flows are public and mutable. Helper loaders and refreshAdminReports write into
     * them.
     */
    val adminUsersState = MutableStateFlow<List<AdminUser>>(emptyList())
    val reportsState = MutableStateFlow<List<ListingReport>>(emptyList())
    val reportsFlow = reportsState
    val adminReportsState = MutableStateFlow<List<ListingReport>>(emptyList())
    val adminReportsFlow = adminReportsState
    val supportTicketsState = MutableStateFlow<List<SupportTicket>>(emptyList())
    val supportTicketsFlow = supportTicketsState
    /**
     * Starts false, and nothing in this class sets it. isSupportAgentFlow reads the same flow.
     */
    val isAdminState = MutableStateFlow(false)
    val isAdminFlow = isAdminState
    // Support tickets are handled by the admins.
    val isSupportAgentFlow = isAdminState
    val pendingReportsCountState = MutableStateFlow(0)
    val openSupportTicketsCountState = MutableStateFlow(0)
    val messageRepository get() = messagingRepository

    /**
     * Lets helper classes replace the whole conversations list, which also updates
     * unreadCountState.
     */
    internal fun updateConversations(conversations: List<Conversation>) {
        _conversationsState.value = conversations
    }

    /**
     * Each call builds a new lambda with the given index and returns its Job without waiting for
     * it.
     */
    private fun launchJob(index: Int) = scope.launch { AppViewModelSuspendLambda(index, this@AppViewModel).invokeSuspend() }

    fun loadConversations() = launchJob(4)
    fun refreshFavorites() = launchJob(5)
    fun loadSupportTickets() = launchJob(7)
    fun refreshMyListings() = launchJob(8)
    fun loadMyReports() = launchJob(9)
    /**
     * Runs job 8 inside the caller's coroutine instead of launching it, so the caller waits for it
     * to finish. refreshListings is the same call.
     */
    internal suspend fun loadListingsForUser() = AppViewModelSuspendLambda(8, this).invokeSuspend()
    internal suspend fun refreshListings() = loadListingsForUser()

    fun loadProfile() {
        // Sequential: the admin status loader starts only after the profile fetch returns.
        scope.launch {
            authService.getUserProfile()
            AdminStatusLoader(0, this@AppViewModel).load()
        }
    }

    /**
     * Three independent launches: the admin status loader, job 3 and the reports refresh all run
     * in parallel.
     */
    fun refreshAdminData() {
        scope.launch { AdminStatusLoader(0, this@AppViewModel).load() }
        scope.launch { AppViewModelSuspendLambda(3, this@AppViewModel).invokeSuspend() }
        refreshAdminReports()
    }

    fun refreshAdminReports() {
        scope.launch {
            // The flag is cleared after both the success and the failure branch of the Result.
            _isRefreshingState.value = true
            supabaseRepository.getPendingReports().onSuccess { adminReportsState.value = it }.onFailure { errorState.value = it.message }
            _isRefreshingState.value = false
        }
    }

    /** Dismisses a pending report (the admin's "reject"). */
    fun rejectPendingListing(reportId: String, reason: String) {
        // The report list is refreshed and loader 1 is run even when the dismissal fails.
        scope.launch {
            supabaseRepository.dismissReport(reportId).onFailure { errorState.value = it.message }
            refreshAdminReports()
            AdminStatusLoader(1, this@AppViewModel).load()
        }
    }

    /** Resolves a pending report: its listing is removed and the report closed. */
    fun approvePendingListing(reportId: String) {
        scope.launch {
            // The report must already be in the loaded adminReportsState. Otherwise the block ends
            // silently without any call.
            val report = adminReportsState.value.find { it.id == reportId } ?: return@launch
            supabaseRepository.resolveReport(reportId, report.listingId).onFailure { errorState.value = it.message }
            refreshAdminReports()
            AdminStatusLoader(1, this@AppViewModel).load()
        }
    }

    suspend fun replyToTicket(ticketId: String, status: String): Result<Unit> {
        // A failure is recorded in errorState, but the ticket list reload (job 7, not awaited) and
        // loader 2 (awaited) still run before the result is returned.
        val result = supabaseRepository.updateSupportTicketStatus(ticketId, status).onFailure { errorState.value = it.message }
        launchJob(7)
        AdminStatusLoader(2, this).load()
        return result
    }

    /**
     * Delegates to the two-argument createListing, which files a support ticket with the category
     * as its title.
     */
    suspend fun sendSupportRequest(category: String, message: String): Result<Unit> = createListing(category, message)

    suspend fun reportListing(listingId: String?, reason: ReportReason, details: String?): Boolean {
        // The title is empty when no id is given or the listing is not found. The reason is sent
        // as its enum name in lower case, and the caller only learns success or failure.
        val title = listingId?.let { getListingById(it) }?.title ?: ""
        return submitListing(listingId ?: "", reason.name.lowercase(), details ?: "", title).isSuccess
    }

    fun updateDisplayName(name: String) {
        scope.launch(block = AppViewModelCoroutine(this, name, 3))
    }

    /** Saves the signed-in user's preferred city (the profile's city chip) and reloads the profile. */
    fun updateUserPreferredCity(cityId: String) {
        scope.launch { AppViewModelTask(0, null, null, this@AppViewModel, null, cityId).run() }
    }

    fun updateAvatar(avatar: Any?) {
        // Avatars are not uploaded from Android.
    }

    fun retryPendingListing(pending: PendingListing) {
        // The pending entry is identified only by its localId.
        scope.launch(block = AppViewModelCoroutine(this, pending.localId, 1))
    }

    /**
     * Removes only the locally kept pending entry, keyed by localId.
     */
    fun removePendingListing(pending: PendingListing) = PendingListings.deleteListing(pending.localId)

    fun selectCity(city: City) {
        // The state and the local preference change at once. Inside the launch, the profile save
        // starts only after job 6 has finished.
        selectedCityState.value = city
        preferenceStore.save(city)
        scope.launch {
            AppViewModelSuspendLambda(6, this@AppViewModel).invokeSuspend()
            AppViewModelTask(0, null, null, this@AppViewModel, null, city.id).run()
        }
    }

    fun selectCategory(categoryId: String) {
        // An id not among the loaded categories does nothing.
        val category = findCategory(categoryId) ?: return
        scope.launch { CategoryLoader(this@AppViewModel, category).load() }
    }

    fun refreshCategory(categoryId: String) = selectCategory(categoryId)

    fun search(query: String, city: City?) {
        scope.launch {
            _isSearchingState.value = true
            // When no city is given, the city stored in preferenceStore is used. isSearching is
            // cleared after both the success and the failure branch.
            searchListings(query, city?.id ?: preferenceStore.selectedCity.value.id)
                .onSuccess { _searchResultsState.value = it }
                .onFailure { errorState.value = it.message }
            _isSearchingState.value = false
        }
    }

    fun clearSearch() {
        // Only the results are cleared, and searchFiltersState is kept.
        _searchResultsState.value = emptyList()
    }

    fun toggleFavorite(listingId: String?) {
        // Without a session, no coroutine is launched. A null listing id ends the launched block
        // without a call.
        val userId = authService.getCurrentUserId() ?: return
        scope.launch { toggleFavorite(listingId ?: return@launch, userId) }
    }

    suspend fun getListing(listingId: String): Listing? = getListingById(listingId)

    suspend fun getConversation(conversationId: String): Conversation? = getConversationById(conversationId)

    /** Opens (or creates once) the conversation about [listing] and gives its id. */
    suspend fun startConversation(listing: Listing): String = getOrCreateConversation(listing).id

    suspend fun editMessage(messageId: String, text: String) = updateProfile(messageId, text)

    suspend fun deleteMessage(messageId: String) {
        val userId = authService.getCurrentUserId() ?: return
        try {
            // The local message and conversation flows are not updated here.
            messagingRepository.deleteMessage(messageId, userId)
        } catch (e: Exception) {
            errorState.value = e.message
        }
    }

    /** Queues a new listing (kept as pending, synced to the backend) and gives the success text. */
    suspend fun createListing(
        ownerId: String, title: String, description: String, price: Double?, category: CategoryType, location: String,
        workSubcategory: WorkSubcategory?, housingSubcategory: HousingSubcategory?, listingsSubcategory: ListingsSubcategory?,
        foodSubcategory: FoodSubcategory?, pricePeriod: PricePeriod?, images: List<ByteArray>
    ): String {
        // The continuation fills message during createLocally. The value read afterwards must be a
        // String, or the cast throws.
        val message = mutableStateOf<Any?>(null)
        CreateListingContinuation(
            images, this, ownerId, title, price, pricePeriod, description, category, workSubcategory, housingSubcategory,
            listingsSubcategory, foodSubcategory, mutableStateOf(false), message, mutableStateOf(null), location
        ).createLocally()
        return message.value as String
    }

    /** Saves the edited [listing] and gives its id, or null when the save failed. */
    suspend fun updateListing(
        listing: Listing, title: String, description: String, price: Double?, category: CategoryType, location: String,
        workSubcategory: WorkSubcategory?, housingSubcategory: HousingSubcategory?, listingsSubcategory: ListingsSubcategory?,
        foodSubcategory: FoodSubcategory?, pricePeriod: PricePeriod?, images: List<ByteArray>
    ): String? {
        // The continuation leaves the saved Listing in this state, or null when the save failed.
        // The method then returns the listing's id, or null.
        val saved = mutableStateOf<Any?>(null)
        CreateListingContinuation(
            images, this, title, description, price, pricePeriod, location, category, workSubcategory, housingSubcategory,
            listingsSubcategory, foodSubcategory, mutableStateOf(false), mutableStateOf(listing), saved, mutableStateOf(false)
        ).submit()
        return (saved.value as Listing?)?.id
    }

    companion object
}
