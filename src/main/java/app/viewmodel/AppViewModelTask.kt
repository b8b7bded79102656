package app.viewmodel

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.calvatix.app.navigation.ChatRoute
import com.calvatix.shared.models.Listing

import app.ui.screens.SelectedListing

import java.util.concurrent.CancellationException

import l8.Flow

import u1.NavBackStackEntry
import u1.NavController

/**
 * Runs one of four tasks picked by kind; each branch casts the untyped constructor values to its
 * own types, so the argument order must match what that branch expects.
 */
internal class AppViewModelTask(
    private val kind: Int,
    private val owner: Any?,
    private val source: Any?,
    private val primary: Any?,
    private val flagState: Any?,
    private val secondary: Any?,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                // AppViewModel method: updateUserPreferredCity
                val viewModel = primary as AppViewModel
                val cityId = secondary as String
                val userId = viewModel.authService.getCurrentUserId()
                println("[AppViewModel] updateUserPreferredCity: cityId=$cityId, userId=$userId")
                // Without a signed-in user, nothing is sent and no error is shown.
                if (userId == null) {
                    println("[AppViewModel] updateUserPreferredCity: No user ID, aborting")
                    return
                }

                val result = viewModel.listingRepository.updatePreferredCity(userId, cityId)

                if (result.isSuccess) {
                    println("[AppViewModel] updateUserPreferredCity: Success, updating local state")
                    viewModel.authService.getUserProfile()
                    // Local city state and the stored city change only when the id is present in
                    // the loaded city list; otherwise only the remote update stands.
                    viewModel.citiesState.value.find { it.id == cityId }?.let { city ->
                        viewModel.selectedCityState.i(null, city)
                        viewModel.preferenceStore.saveSelectedCity(city)
                        println("[AppViewModel] updateUserPreferredCity: Updated selectedCity to ${city.name}")
                    }
                }
                // Returns on success; a failed result puts its message into the error state.
                val error = result.exceptionOrNull() ?: return
                println("[AppViewModel] updateUserPreferredCity: Failed - ${error.message}")
                viewModel.errorState.h(error.message)
            }
            1 -> {
                // Opens the chat for the selected listing
                val viewModel = owner as AppViewModel
                val navController = source as NavController
                val isSending = primary as MutableState<Boolean>
                val errorText = flagState as MutableState<String?>
                val listingState = secondary as MutableState<Listing?>
                // The finally block clears the sending flag whether navigation succeeds or throws,
                // and a null message falls back to a fixed text.
                isSending.value = true
                errorText.value = null
                try {
                    val conversation = viewModel.getOrCreateConversation(listingState.value!!)
                    navController.navigate(ChatRoute(conversation.id))
                } catch (e: Exception) {
                    errorText.value = e.message ?: "Ошибка"
                } finally {
                    isSending.value = false
                }
            }
            2 -> {
                // Prepares the last two entries, then pops the last one once the flow completes
                val controller = owner as v1.i
                val items = primary as State<List<NavBackStackEntry>>
                var item: NavBackStackEntry? = null
                val flag = flagState as MutableFloatState
                val isSending = secondary as MutableState<Boolean>
                val scope = source as Flow<Any?>
                // Both the last and the second-to-last entries are passed to the controller only
                // when at least two entries exist; with one or none, nothing is prepared.
                if (items.value.size > 1) {
                    flag.floatValue = 0.0f
                    item = items.value.lastOrNull()!!
                    controller.g(item)
                    val item2 = items.value[items.value.size - 2]
                    controller.g(item2)
                }
                try {
                    scope.collect(l8.g_2(items, isSending, flag, 4))
                    if (items.value.size > 1) {
                        isSending.value = false
                        // The entry captured before collecting is the one passed here, not the
                        // current last entry, so it stays set only under the same size check.
                        controller.e(item!!, false)
                    }
                } catch (e: CancellationException) {
                    if (items.value.size > 1) {
                        isSending.value = false
                    }
                }
            }
            else -> {
                // Saves the text for the selected listing and flags success
                val saveAction = source as suspend (String, String) -> Result<Any?>
                val selected = owner as MutableState<SelectedListing?>
                val sel = selected.value!!
                val listingId = sel.id
                val newDescription = (primary as MutableState<String>).value
                val isSaving = flagState as MutableState<Boolean>
                val saveSuccess = secondary as MutableState<Boolean>
                val saveResult = saveAction(listingId, newDescription)
                // The saving flag is cleared for both outcomes; the success flag is only ever set
                // to true here, never reset.
                isSaving.value = false
                if (saveResult.isSuccess) {
                    saveSuccess.value = true
                }
            }
        }
    }
}
