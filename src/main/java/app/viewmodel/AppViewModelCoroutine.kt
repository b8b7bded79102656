/*
 * Runs one of four view-model coroutine bodies chosen by kind: loading the signed-in user's data,
 * resetting and resyncing a failed pending listing, streaming conversation updates, or renaming
 * the user. Kind 0 starts a kind 2 instance as the view model's refreshJob, so loading user data
 * also starts the conversation stream. Every kind other than 0 reads argument with !!, so those
 * kinds need a non-null argument.
 */
package app.viewmodel

import app.listings.PendingListings
import com.calvatix.shared.models.SyncStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import storage.AppPreferences

// One class serves several view-model coroutines; `kind` selects which body runs.
internal class AppViewModelCoroutine(
    val viewModel: AppViewModel,
    val argument: String?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Builds the loadUserData body; it needs no argument because the user id comes from the auth
     * service.
     */
    constructor(viewModel: AppViewModel) : this(viewModel, null, 0)

    /**
     * Builds the conversation-subscription body for the given user id.
     */
    constructor(viewModel: AppViewModel, userId: String) : this(viewModel, userId, 2)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // --- Lambda 0: loadUserData ---
            0 -> {
                // Returns without loading anything when no user is signed in.
                val userId = viewModel.authService.getCurrentUserId() ?: return
                println("AppViewModel: loadUserData for userId=$userId")
                viewModel.listingRepository.loadFavorites(userId)
                viewModel.scope.launch { viewModel.checkAppVersion() }

                // Cancelling the previous refreshJob before replacing it keeps a single
                // conversation collector; otherwise a repeated load would leave two streams
                // updating conversations.
                viewModel.refreshJob?.cancel()
                viewModel.refreshJob = viewModel.scope.launch(block = AppViewModelCoroutine(viewModel, userId))
                viewModel.refreshData()
                viewModel.scope.launch {
                    viewModel.loadListingsForUser()
                }
                // The messaging token kept in the push preferences (MainActivity, the messaging
                // service) is registered for this user.
                AppPreferences.prefs?.getString("fcm_device_token", null)?.let { token ->
                    viewModel.scope.launch { viewModel.uploadPushToken(token) }
                }
            }

            // --- Lambda 1: retryCreateListing ---
            1 -> {
                // Throws NullPointerException if this instance was built without a local id.
                val localId = argument!!
                val pending = PendingListings.findByLocalId(localId)
                // Only FAILED listings are reset, with retry count, attempt time and error
                // cleared; the sync below runs whether or not a reset happened.
                if (pending != null && pending.status == SyncStatus.FAILED) {
                    PendingListings.updateListing(
                        pending.copy(status = SyncStatus.PENDING, retryCount = 0, lastAttemptMs = 0L, errorMessage = null)
                    )
                    println("[PendingListingsRepo] Reset for manual retry: $localId")
                }
                viewModel.listingUploadRepository.syncPendingListings()
            }

            // --- Lambda 2: startConversationsRealtime ---
            2 -> {
                val userId = argument!!
                println("AppViewModel: Starting real-time conversations subscription for userId=$userId")
                // collect suspends until the flow ends or the job is cancelled, which is how
                // cancelling refreshJob stops the updates.
                viewModel.messagingRepository.observeConversations(userId)
                    .collect { conversations -> viewModel.updateConversations(conversations) }
            }

            // --- Lambda 3: updateUserName ---
            else -> {
                // The finally block clears this flag even when updateUserName throws or the
                // coroutine is cancelled.
                viewModel.isRefreshingState.value = true
                try {
                    viewModel.authService.updateUserName(argument!!)
                        .onSuccess { updated ->
                            println("[AppViewModel] User name updated to: ${updated.name}")
                        }
                        .onFailure { err ->
                            viewModel.errorState.value = err.message
                            println("[AppViewModel] Failed to update user name: ${err.message}")
                        }
                } finally {
                    viewModel.isRefreshingState.value = false
                }
            }
        }
    }

}
