/*
 * Fetches a conversation or listing by id into Compose state, with a loading flag set before and
 * cleared after the suspend calls so the UI can show progress; loading a conversation also marks
 * it read.
 */
package app.listing.ui

import androidx.compose.runtime.MutableState
import app.viewmodel.AppViewModel
import com.calvatix.shared.models.Conversation
import com.calvatix.shared.models.Listing

suspend fun loadConversation(
    repository: AppViewModel,
    conversationId: String,
    loadingState: MutableState<Boolean>,
    resultState: MutableState<Conversation?>
) {
    loadingState.value = true
    resultState.value = repository.getConversationById(conversationId)
    // Runs after the fetched conversation is stored, and the loading flag clears only once this
    // call also finishes.
    repository.markConversationRead(conversationId)
    loadingState.value = false
}

suspend fun loadListing(
    repository: AppViewModel,
    conversationId: String,
    loadingState: MutableState<Boolean>,
    resultState: MutableState<Listing?>
) {
    loadingState.value = true
    resultState.value = repository.getListingById(conversationId)
    loadingState.value = false
}
