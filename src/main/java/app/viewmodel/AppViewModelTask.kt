/*
 * Runs one of three suspend tasks picked by kind, each casting the untyped constructor arguments
 * to the types its branch needs, so the same slot means something different per kind. Kind 0 saves
 * the preferred city remotely and then mirrors it into local state and preferences. Kind 1 gets or
 * creates a conversation for a listing and navigates to its chat. Any other kind saves a listing
 * description and raises a success flag. A caller must pass arguments matching the kind, or the
 * casts throw ClassCastException.
 */
package app.viewmodel

import androidx.compose.runtime.MutableState

import com.calvatix.app.navigation.ChatRoute
import com.calvatix.shared.models.Listing

import app.ui.screens.SelectedListing



import androidx.navigation.NavController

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
                // Without a signed-in user nothing is sent and no error is shown.
                if (userId == null) {
                    println("[AppViewModel] updateUserPreferredCity: No user ID, aborting")
                    return
                }

                val result = viewModel.supabaseRepository.updatePreferredCity(userId, cityId)

                if (result.isSuccess) {
                    println("[AppViewModel] updateUserPreferredCity: Success, updating local state")
                    viewModel.authService.getUserProfile()
                    // The city is applied locally only if it exists in the already loaded cities
                    // list; otherwise the remote update stands with no local change.
                    viewModel.citiesState.value.find { it.id == cityId }?.let { city ->
                        viewModel.selectedCityState.value = city
                        viewModel.preferenceStore.saveSelectedCity(city)
                        println("[AppViewModel] updateUserPreferredCity: Updated selectedCity to ${city.name}")
                    }
                }
                // A successful result has no exception, so this returns; a failure stores its
                // message in the error state.
                val error = result.exceptionOrNull() ?: return
                println("[AppViewModel] updateUserPreferredCity: Failed - ${error.message}")
                viewModel.errorState.value = error.message
            }
            1 -> {
                // Opens the chat for the selected listing
                val viewModel = owner as AppViewModel
                val navController = source as NavController
                val isSending = primary as MutableState<Boolean>
                val errorText = flagState as MutableState<String?>
                val listingState = secondary as MutableState<Listing?>
                // The sending flag is raised and the old error cleared before the call; finally
                // lowers the flag on success and failure alike.
                isSending.value = true
                errorText.value = null
                try {
                    // A missing listing makes !! throw, which the catch below turns into error
                    // text like any other failure.
                    val conversation = viewModel.getOrCreateConversation(listingState.value!!)
                    navController.navigate(ChatRoute(conversation.id))
                } catch (e: Exception) {
                    // Exceptions without a message fall back to this fixed text.
                    errorText.value = e.message ?: "Ошибка"
                } finally {
                    isSending.value = false
                }
            }
            else -> {
                // Saves the text for the selected listing and flags success
                val saveAction = source as suspend (String, String) -> Result<Any?>
                val selected = owner as MutableState<SelectedListing?>
                // This branch needs a selected listing before it runs, and this line sits outside
                // any try block.
                val sel = selected.value!!
                val listingId = sel.id
                val newDescription = (primary as MutableState<String>).value
                val isSaving = flagState as MutableState<Boolean>
                val saveSuccess = secondary as MutableState<Boolean>
                val saveResult = saveAction(listingId, newDescription)
                // The saving flag is only cleared here, after the save returns; raising it is left
                // to the caller.
                isSaving.value = false
                // A failed save leaves the success flag untouched and records no error.
                if (saveResult.isSuccess) {
                    saveSuccess.value = true
                }
            }
        }
    }
}
