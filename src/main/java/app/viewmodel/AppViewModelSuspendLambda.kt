package app.viewmodel

import app.data.ViewModelJobBlock
import kotlinx.coroutines.launch

/**
 * Runs one view-model job chosen by stateIndex; any index outside 0 to 10 signs the user out.
 */
internal class AppViewModelSuspendLambda(
    private val stateIndex: Int,
    private val viewModel: AppViewModel,
) {
    suspend fun invokeSuspend() {
        when (stateIndex) {
            0 -> viewModel.checkAppVersion()
            1 -> {
                viewModel.loadCategories()
                viewModel.loadCities()
                viewModel.loadInitialData()
                // Set only after all three loads return, so a throwing load leaves the
                // initial-loaded flag false.
                viewModel.initialLoadedState.value = true
                println("[AppViewModel] Initial data loaded successfully")
            }
            // collect on the session flow suspends for as long as that flow keeps emitting, so
            // this job runs until it completes or is cancelled.
            2 -> viewModel.authSession.sessionFlow.collect(ConversationFlowCollector(viewModel, 0))
            3 -> {
                viewModel.isLoggedInState.value = true
                val result = viewModel.supabaseRepository.getAllUsers()
                // A failed result leaves filterState unchanged and sets only errorState.
                result.onSuccess {
                    viewModel.filterState.value = it
                    println("AppViewModel: Loaded ${it.size} users")
                }
                result.onFailure { viewModel.errorState.value = it.message }
                // Reset after both handlers, so the flag goes back to false on success and on
                // failure.
                viewModel.isLoggedInState.value = false
            }
            4 -> {
                val currentUser = viewModel.authSession.currentUserId()
                // With no signed-in user nothing is loaded and errorState is left unchanged.
                if (currentUser != null) {
                    try {
                        val conversations = viewModel.chatRepository.getConversationsForUser(currentUser)
                        viewModel.conversationsState.value = conversations
                    } catch (e: Exception) {
                        viewModel.errorState.value = e.message
                    }
                }
            }
            5 -> {
                val currentUser = viewModel.authSession.currentUserId()
                if (currentUser != null) {
                    viewModel.favoritesStore.loadFavorites(currentUser)
                }
            }
            6 -> {
                viewModel.isSendingState.value = true
                val result = viewModel.configStore.loadNearbyUsers(true)
                result.onSuccess { viewModel.nearbyListingsState.value = it }
                result.onFailure { viewModel.errorState.value = it.message }
                viewModel.isSendingState.value = false
            }
            7 -> {
                viewModel.isOnlineState.value = true
                val result = viewModel.supabaseRepository.getSupportTickets()
                result.onSuccess { viewModel.messageListState.value = it }
                result.onFailure { viewModel.errorState.value = it.message }
                viewModel.isOnlineState.value = false
            }
            8 -> {
                // Returns before the busy flag is set, so a missing user never leaves
                // isSendingState true.
                val currentUser = viewModel.authSession.currentUserId() ?: return
                viewModel.isSendingState.value = true
                try {
                    val listings = viewModel.supabaseRepository.getListingsByOwner(currentUser)
                    viewModel.listingsState.value = listings
                } catch (e: Exception) {
                    viewModel.errorState.value = e.message
                }
                // Sits after the try/catch so the flag is cleared on success and on a caught
                // exception.
                viewModel.isSendingState.value = false
            }
            9 -> {
                val currentUser = viewModel.authSession.currentUserId() ?: return
                viewModel.hasUnreadState.value = true
                val result = viewModel.supabaseRepository.getUserReports(currentUser)
                result.onSuccess { viewModel.profileState.value = it }
                result.onFailure { viewModel.errorState.value = it.message }
                viewModel.hasUnreadState.value = false
            }
            10 -> {
                viewModel.signOut()
                // Sign-out runs first; the favorites launch follows only after signOut returns.
                viewModel.dataStore.favoritesFlow.launch(block = ViewModelJobBlock(viewModel.dataStore, null, 0))
            }
            else -> viewModel.signOut()
        }
    }
}
