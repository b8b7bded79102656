/*
 * Runs one view-model job per instance, picked by stateIndex: each job calls a service or
 * repository on the view model and writes the result or error message into the view model's state
 * holders. Most request jobs raise a loading flag first and clear it after both the success and
 * failure paths. Jobs that need a signed-in user read the current id first and do nothing when it
 * is null. Indexes 0 to 10 each pick a job, and any other index signs the user out.
 */
package app.viewmodel

import app.data.ViewModelJobBlock
import kotlinx.coroutines.launch

internal class AppViewModelSuspendLambda(
    private val stateIndex: Int,
    private val viewModel: AppViewModel,
) {
    /**
     * The index is fixed at construction, so every call of this method on one instance repeats the
     * same job.
     */
    suspend fun invokeSuspend() {
        when (stateIndex) {
            0 -> viewModel.checkAppVersion()
            1 -> {
                viewModel.loadCategories()
                viewModel.loadCities()
                viewModel.loadStrings()
                // The ready flag is set only after all three loaders return; if any of them
                // throws, it stays false and the log line is skipped.
                viewModel.isReadyState.value = true
                println("[AppViewModel] Initial data loaded successfully")
            }
            // collect on the session flow suspends for as long as that flow keeps emitting, so
            // this job runs until it completes or is cancelled.
            // A session start loads the user's data and syncs pending listings; its end resets the
            // per-user state (ConversationFlowCollector kind 0).
            2 -> viewModel.authService.authCompletedFlow2.collect { signedIn ->
                if (signedIn) {
                    // Launching on the view model's scope keeps the collect loop free to take the
                    // next session change while the user's data loads.
                    viewModel.scope.launch(block = AppViewModelCoroutine(viewModel))
                    viewModel.listingUploadRepository.scope.launch { ViewModelJobBlock(0, viewModel.listingUploadRepository).invoke() }
                } else {
                    viewModel.resetState()
                }
            }
            3 -> {
                viewModel.loadingState.value = true
                val result = viewModel.supabaseRepository.getAllUsers()
                result.onSuccess {
                    viewModel.adminUsersState.value = it
                    println("AppViewModel: Loaded ${it.size} users")
                }
                result.onFailure { viewModel.errorState.value = it.message }
                // This runs after either Result branch, so the loading flag clears on success and
                // on failure alike.
                viewModel.loadingState.value = false
            }
            4 -> {
                val currentUser = viewModel.authService.getCurrentUserId()
                // With no signed-in user, the conversation list is left unchanged and no error is
                // reported.
                if (currentUser != null) {
                    try {
                        val conversations = viewModel.messagingRepository.getConversationsForUser(currentUser)
                        viewModel.conversationsState.value = conversations
                    } catch (e: Exception) {
                        viewModel.errorState.value = e.message
                    }
                }
            }
            5 -> {
                val currentUser = viewModel.authService.getCurrentUserId()
                if (currentUser != null) {
                    viewModel.listingRepository.loadFavorites(currentUser)
                }
            }
            6 -> {
                viewModel.isSendingState.value = true
                // The current value of the selected city is read once per call, and at most 50
                // listings are requested.
                val result = viewModel.supabaseRepository.getListingsForLocation(viewModel.preferenceStore.selectedCity.value.id, 50)
                result.onSuccess { viewModel.nearbyListingsState.value = it }
                result.onFailure { viewModel.errorState.value = it.message }
                viewModel.isSendingState.value = false
            }
            7 -> {
                viewModel.loadingState.value = true
                val result = viewModel.supabaseRepository.getSupportTickets()
                result.onSuccess { viewModel.supportTicketsState.value = it }
                result.onFailure { viewModel.errorState.value = it.message }
                viewModel.loadingState.value = false
            }
            8 -> {
                // The early return leaves before the sending flag is raised, so a signed-out user
                // never sees it toggle.
                val currentUser = viewModel.authService.getCurrentUserId() ?: return
                viewModel.isSendingState.value = true
                try {
                    // getOrThrow turns a failed Result into an exception, so the catch below
                    // covers it and both paths reach the flag reset.
                    val listings = viewModel.supabaseRepository.getListingsByOwner(currentUser).getOrThrow()
                    viewModel.userListingsState.value = listings
                } catch (e: Exception) {
                    viewModel.errorState.value = e.message
                }
                viewModel.isSendingState.value = false
            }
            9 -> {
                // As in job 8, there is no user, so the method returns before the reports loading
                // flag is touched.
                val currentUser = viewModel.authService.getCurrentUserId() ?: return
                viewModel.isLoadingReportsState.value = true
                val result = viewModel.supabaseRepository.getUserReports(currentUser)
                result.onSuccess { viewModel.reportsState.value = it }
                result.onFailure { viewModel.errorState.value = it.message }
                viewModel.isLoadingReportsState.value = false
            }
            10 -> {
                viewModel.signOut()
                // This job runs on the upload repository's own scope, so it is not a child of the
                // coroutine running this method.
                viewModel.listingUploadRepository.scope.launch { ViewModelJobBlock(0, viewModel.listingUploadRepository).invoke() }
            }
            else -> viewModel.signOut()
        }
    }
}
