package app.viewmodel

import com.calvatix.shared.models.Category
import com.calvatix.shared.models.City
import com.calvatix.shared.models.Conversation
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.Message

import app.data.SupabaseListingRepository
import app.data.AuthService
import app.data.AppConfigService
import app.data.SupabaseCategoryRepository
import app.data.SupabaseCityRepository
import app.data.SupabaseStringRepository
import app.listings.ListingRepository
import app.listings.MessagingRepository
import app.listings.PendingListings
import app.listings.ProfileRepository
import app.binder.PreferenceStore
import app.ui.StringResources
import androidx.appcompat.widget.l_2

import io.github.jan.supabase.postgrest.from

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Holds app-wide state flows and forwards calls to the repositories. All coroutines run on
 * Dispatchers.Main inside one scope, and the scope is never cancelled here, so work started by
 * init and refreshData lives as long as this object does.
 */
class AppViewModel {
    private var refreshJob: Job? = null

    /**
     * SupervisorJob means a failure in one child does not cancel the others. If checkAppVersion
     * throws, the category, city and string loads still finish.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val authService = AuthService.instance
    val supabaseRepository = SupabaseListingRepository()
    val profileRepository = ProfileRepository(supabaseRepository)
    val listingRepository: ListingRepository = ListingRepository()
    val messagingRepository: MessagingRepository = MessagingRepository()
    val imageUploader = l_2(9)
    private val appConfigService = AppConfigService()
    private val categoryRepository = SupabaseCategoryRepository()
    private val cityRepository = SupabaseCityRepository()
    private val stringRepository = SupabaseStringRepository()
    val listingUploadRepository = ListingRepository(imageUploader, supabaseRepository)
    val preferenceStore = PreferenceStore(profileRepository)

    val sessionState = authService.sessionState
    val userProfileState = authService.userProfileState
    val nearbyListingsState = MutableStateFlow<List<Listing>>(emptyList())
    private val _listingsState = MutableStateFlow<List<Listing>>(emptyList())
    val pendingListingsState = PendingListings.state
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
    val errorState = MutableStateFlow<String?>(null)
    private val _loadingMoreState = MutableStateFlow(false)
    private val _retryCountState = MutableStateFlow(0)
    private val _searchResultsState = MutableStateFlow<List<Listing>>(emptyList())
    private val _searchFiltersState = MutableStateFlow<Map<String, String>>(emptyMap())
    private val _recentListingsState = MutableStateFlow<List<Listing>>(emptyList())
    private val _isSearchingState = MutableStateFlow(false)
    private val _messageListState = MutableStateFlow<List<Message>>(emptyList())
    private val _hasUnreadState = MutableStateFlow(false)
    private val _categoryListingsState = MutableStateFlow<List<Listing>>(emptyList())
    private val _categoryPageState = MutableStateFlow(0)
    private val _isRefreshingState = MutableStateFlow(false)
    // App version check for forced updates
    private val _updateRequiredState = MutableStateFlow(false)
    private val _forceUpdateState = MutableStateFlow(false)
    private val _categoriesState = MutableStateFlow<List<Category>>(emptyList())
    private val _citiesState = MutableStateFlow<List<City>>(emptyList())
    val selectedCityState = MutableStateFlow<City?>(null)
    val stringsState = MutableStateFlow<Map<String, String>>(emptyMap())
    private val _isReadyState = MutableStateFlow(false)
    // Not read anywhere
    private val unusedSetState = MutableStateFlow<Set<String>>(emptySet())

    val listingsState = _listingsState.asStateFlow()
    val userListingsState = _userListingsState.asStateFlow()
    val messagesState = _messagesState.asStateFlow()
    val loadingState = _loadingState.asStateFlow()
    val favoriteIdsState = listingRepository.favoriteIds
    val favoritesState = listingRepository.favorites
    val conversationsState = _conversationsState.asStateFlow()
    // Total unread count across all conversations
    val unreadCountState = _conversationsState
        .map { conversations -> conversations.sumOf { it.unreadCount } }
        .stateIn(scope, SharingStarted.WhileSubscribed(5000), 0)
    val isSendingState = _isSendingState.asStateFlow()
    val isDeletingState = _isDeletingState.asStateFlow()
    val isUploadingState = _isUploadingState.asStateFlow()
    val loadingMoreState = _loadingMoreState.asStateFlow()
    val retryCountState = _retryCountState.asStateFlow()
    val searchResultsState = _searchResultsState.asStateFlow()
    val searchFiltersState = _searchFiltersState.asStateFlow()
    val recentListingsState = _recentListingsState.asStateFlow()
    val isSearchingState = _isSearchingState.asStateFlow()
    val messageListState = _messageListState.asStateFlow()
    val hasUnreadState = _hasUnreadState.asStateFlow()
    val categoryListingsState = _categoryListingsState.asStateFlow()
    val categoryPageState = _categoryPageState.asStateFlow()
    val isRefreshingState = _isRefreshingState.asStateFlow()
    val updateRequiredState = _updateRequiredState.asStateFlow()
    val forceUpdateState = _forceUpdateState.asStateFlow()
    val categoriesState = _categoriesState.asStateFlow()
    val citiesState = _citiesState.asStateFlow()
    val isReadyState = _isReadyState.asStateFlow()

    init {
        // The four loads run concurrently in separate coroutines, so their completion order is not
        // fixed. loadCities reads userProfileState when it finishes; if the profile has not
        // arrived by then, the preferred city is skipped.
        scope.launch { checkAppVersion() }
        scope.launch { loadCategories() }
        scope.launch { loadCities() }
        scope.launch { loadStrings() }
    }

    // Check if app version is up-to-date, flag a required update otherwise
    private suspend fun checkAppVersion() {
        println("[AppViewModel] Checking app version...")

        val result = appConfigService.fetchConfig()
        // A failed config fetch is not treated as an error. The update flags stay false, so the
        // app keeps running on the current version.
        if (result.isFailure) {
            println("[AppViewModel] Failed to fetch config, continuing with cached/default")
            return
        }
        val config = result.getOrNull() ?: return

        // Only the "android" entry is used. With no such key, no update is flagged.
        val minVersion = config.minVersion["android"] ?: return
        val currentVersion = "1.0"

        val versionCompare = compareVersions(currentVersion, minVersion)
        // forceUpdateState is set only when an update is required, and it is copied from config.
        // If no update is needed, both flags keep their previous values.
        if (versionCompare < 0) {
            println("[AppViewModel] Update required: current=$currentVersion, min=$minVersion")
            _updateRequiredState.value = true
            _forceUpdateState.value = config.forceUpdate
            return
        }

        println("[AppViewModel] App version is up to date")
    }

    // Compare version strings, return -1 if v1 < v2, 0 if equal, 1 if v1 > v2
    private fun compareVersions(v1: String, v2: String): Int {
        // Missing or non-numeric segments count as 0. So "1.0" equals "1", and "1.x" compares as
        // "1.0". For example, "1.2" against "1.10" compares 2 with 10 and gives a negative result.
        // The result is the sign from Int.compareTo, which is -1, 0 or 1.
        val parts1 = v1.split(".").map { it.toIntOrNull() ?: 0 }
        val parts2 = v2.split(".").map { it.toIntOrNull() ?: 0 }

        for (i in 0 until maxOf(parts1.size, parts2.size)) {
            val p1 = parts1.getOrElse(i) { 0 }
            val p2 = parts2.getOrElse(i) { 0 }
            if (p1 != p2) return p1.compareTo(p2)
        }
        return 0
    }

    private suspend fun loadCategories() {
        println("[AppViewModel] Loading categories from database...")
        val result = categoryRepository.fetchCategories()
        result.onSuccess { categories ->
            _categoriesState.value = categories
            println("[AppViewModel] Loaded ${categories.size} categories: ${categories.map { it.displayName }}")
        }.onFailure { e ->
            println("[AppViewModel] Failed to load categories: ${e.message}")
        }
    }

    private suspend fun loadCities() {
        println("[AppViewModel] Loading cities from database...")
        val result = cityRepository.fetchCities()
        result.onSuccess { cities ->
            _citiesState.value = cities
            println("[AppViewModel] Loaded ${cities.size} cities")

            // Only set city if not already set
            if (selectedCityState.value == null) {
                val userPreferredCity = userProfileState.value?.preferredCity
                println("[AppViewModel] User's preferred city from DB: $userPreferredCity")
                // Fallback order is the user's preferred city id, then the id "shanghai", then the
                // first city with isDefault, then the first city in the list. An empty list leaves
                // the selection null and saves nothing.
                val selectedCity = cities.find { it.id == userPreferredCity }
                    ?: cities.find { it.id == "shanghai" }
                    ?: cities.find { it.isDefault }
                    ?: cities.firstOrNull()

                selectedCityState.value = selectedCity
                // Persist the selected city
                selectedCity?.let { 
                    preferenceStore.save(it) 
                }
                println("[AppViewModel] Selected city: ${selectedCity?.name}")
            }
        }.onFailure { e ->
            println("[AppViewModel] Failed to load cities: ${e.message}")
        }
    }

    private suspend fun loadStrings() {
        println("[AppViewModel] Loading strings from database...")
        val result = stringRepository.fetchStrings()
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

    /**
     * Clears per-user data and cancels refreshJob. Categories, cities, strings, the selected city
     * and the update flags are kept because they do not belong to one user.
     */
    fun resetState() {
        refreshJob?.cancel()
        refreshJob = null
        listingRepository.mutableFavoriteIds.value = emptySet()
        listingRepository.mutableFavorites.value = emptyList()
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
        // The finally block clears the deleting flag on success, on failure, and when an exception
        // or cancellation escapes.
        _isDeletingState.value = true
        try {
            val result = supabaseRepository.deleteAccount()
            if (result.isSuccess) {
                // State is cleared before sign-out, so collectors never see the old user's data
                // after the session ends.
                resetState()
                authService.signOut()
            }
            return result
        } finally {
            _isDeletingState.value = false
        }
    }

    suspend fun uploadPushToken(tokenByD: String) {
        // Without a signed-in user, nothing is registered.
        val userId = authService.getCurrentUserId() ?: return
        try {
            messagingRepository.registerDeviceToken(tokenByD, userId)
            // The refresh runs in the view-model scope rather than the caller's scope, so it
            // outlives the caller. Its failures are not caught by the surrounding try.
            scope.launch {
                val currentUserId = authService.getCurrentUserId() ?: return@launch
                _conversationsState.value = messagingRepository.getConversationsForUser(currentUserId)
            }
        } catch (e: Exception) {
            errorState.value = e.message
        }
    }

    suspend fun deleteListing(listingId: String) {
        // Exceptions from the delete propagate to the caller. The local list is filtered only
        // after the delete call returns.
        supabaseRepository.client.from("listings").delete { filter { eq("id", listingId) } }
        // Update listings state
        _listingsState.value = _listingsState.value.filter { it.id != listingId }
    }

    suspend fun deleteConversation(conversationId: String) {
        val userId = authService.getCurrentUserId() ?: return
        try {
            messagingRepository.softDeleteConversation(conversationId, userId)
        } catch (e: Exception) {
            errorState.value = e.message
        }
    }

    suspend fun fetchListing(listingId: String) = supabaseRepository.getListing(listingId)

    suspend fun updateProfile(name: String, city: String) {
        val userId = authService.getCurrentUserId() ?: return
        try {
            messagingRepository.updateProfile(name, city, userId)
        } catch (e: Exception) {
            errorState.value = e.message
        }
    }

    fun findCategory(categoryId: String): Category? {
        return _categoriesState.value.find { it.id == categoryId }
    }

    /**
     * Throws when not signed in, unlike most methods here, which return null or a failure. The
     * sender name falls back to "User" when no profile is loaded.
     */
    suspend fun getOrCreateConversation(listing: Listing): Conversation {
        val userId = authService.getCurrentUserId()
        println("[AppViewModel] getOrCreateConversation: userId=$userId, listingId=${listing.id}")
        if (userId == null) {
            println("[AppViewModel] ERROR: currentUserId is null - not authenticated!")
            throw Exception("Not authenticated")
        }
        val currentProfile = userProfileState.value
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
            println("[AppViewModel] Error loading conversation by ID: ${e.message}")
        }
        return null
    }
    
    suspend fun getListingById(id: String): Listing? {
        return supabaseRepository.getListingsByIds(listOf(id)).getOrNull()?.firstOrNull()
    }

    /**
     * Only the version check runs again. Categories, cities and strings are not reloaded.
     */
    fun refreshData() {
        scope.launch {
            checkAppVersion()
        }
    }

    suspend fun markConversationRead(convId: String) {
        val userId = authService.getCurrentUserId() ?: return
        try {
            messagingRepository.markConversationRead(convId, userId)
        } catch (e: Exception) {
            println("[AppViewModel] Error marking conversation as read: ${e.message}")
        }
    }

    suspend fun refreshSession() {
        authService.refreshSession()
    }

    suspend fun createListing(title: String, description: String): Result<Unit> {
        // Failure comes back as a Result instead of an exception, so callers must check it.
        val userId = authService.getCurrentUserId() ?: return Result.failure(Exception("Not authenticated"))
        return supabaseRepository.createListing(userId, title, description)
    }

    suspend fun submitListing(title: String, description: String, imageUrl: String, category: String): Result<Unit> {
        val userId = authService.getCurrentUserId() ?: return Result.failure(Exception("Not authenticated"))
        return supabaseRepository.submitListing(title, userId, description, imageUrl, category)
    }

    suspend fun searchListings(query: String, listingType: String?) = supabaseRepository.searchListings(query, listingType)
    
    suspend fun sendMessage(conversationId: String, text: String): Message? {
        val userId = authService.getCurrentUserId() ?: return null
        val currentProfile = userProfileState.value
        val userName = currentProfile?.name ?: "User"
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
    
    /**
     * cursor is passed through unchanged and serves as the paging position.
     */
    suspend fun fetchMessages(conversationId: String, cursor: String): Result<List<Message>> {
        val userId = authService.getCurrentUserId() ?: return Result.failure(Exception("Not authenticated"))
        return supabaseRepository.getMessages(userId, conversationId, cursor)
    }

    suspend fun createConversation(listing: Listing) = supabaseRepository.createConversation(listing)

    suspend fun toggleFavorite(listingId: String, userId: String) = supabaseRepository.toggleFavorite(listingId, userId)

    companion object
}
