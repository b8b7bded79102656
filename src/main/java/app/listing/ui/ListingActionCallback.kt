/*
 * Bundles five no-argument click handlers, chosen by kind, whose three untyped arguments are cast
 * differently in each branch. Most branches first set the dialog state to false and then act. The
 * acts are navigating to a listing, reporting a listing or signing in, running an action and
 * hiding the keyboard, choosing a user, or changing a ticket status.
 */
package app.listing.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import app.viewmodel.AppViewModel
import app.viewmodel.ViewModelCoroutine
import com.calvatix.app.navigation.AuthRoute
import com.calvatix.app.navigation.ListingDetailRoute
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.SupportTicket
import com.calvatix.shared.models.UserProfile
import kotlinx.coroutines.launch

internal class ListingActionCallback internal constructor(
    private val kind: Int,
    private val arg: Any?,
    // Holds the selected listing for kind 1, a dialog flag otherwise
    private val dialogOpen: MutableState<Boolean>,
    private val data: Any?,
    private val handler: Any?
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val navController = data as NavController
                val listingState = handler as MutableState<Listing?>
                dialogOpen.value = false
                // The listing held in state wins; arg is the fallback id, used only when no
                // listing is selected.
                val id = listingState.value?.id ?: (arg as String)
                // n is called on the controller before the detail route is pushed.
                navController.n()
                navController.navigate(ListingDetailRoute(id, null))
            }
            1 -> {
                val navController = data as NavController
                val signedInState = arg as State<Boolean>
                val viewModel = handler as AppViewModel
                if (signedInState.value) {
                    // Here the state holds the selected listing, which must be non-null or the !!
                    // throws; a listing without an id does nothing.
                    val id = (dialogOpen as MutableState<Listing?>).value!!.id
                    if (id != null) {
                        viewModel.scope.launch(block = ViewModelCoroutine(viewModel, id, 2))
                    }
                } else {
                    navController.navigate(AuthRoute)
                }
            }
            2 -> {
                val action = arg as () -> Unit
                val controller = data as SoftwareKeyboardController?
                val state = handler as MutableState<String>
                // The dialog closes and the text is cleared before the action runs, so the action
                // sees an empty field.
                dialogOpen.value = false
                state.value = ""
                action()
                controller?.hide()
            }
            3 -> {
                val selectedUser = arg as UserProfile
                val openState = handler as MutableState<Boolean>
                val queryState = data as MutableState<String>
                dialogOpen.value = false
                // The user's name goes into the query state after the open flag is set.
                app.ui.screens.setStateValue(openState, true)
                queryState.value = selectedUser.name
            }
            else -> {
                val status = arg as String
                val ticket = data as SupportTicket
                val callback = handler as (String) -> Unit
                dialogOpen.value = false
                // Picking the ticket's current status only closes the dialog; the callback fires
                // just for a real change.
                if (status != ticket.status) {
                    callback(status)
                }
            }
        }
    }
}
