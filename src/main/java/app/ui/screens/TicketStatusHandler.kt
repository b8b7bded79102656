package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.calvatix.shared.models.SupportTicket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns a callback that submits a status change for this ticket in the given scope. Each call
 * launches its own coroutine.
 */
fun SupportTicketSubmitCoroutine(
    scope: CoroutineScope,
    ticket: SupportTicket,
    updateTicketStatus: suspend (String, String) -> Boolean,
    onDismiss: () -> Unit,
    snackbarHostState: SnackbarHostState,
    errorMessage: MutableState<String?>,
    isSubmitting: MutableState<Boolean>
): (String) -> Unit {
    return { status ->
        scope.launch {
            isSubmitting.value = true
            val success = updateTicketStatus(ticket.id, status)
            // The flag is cleared before the snackbar is shown, because showSnackbar suspends
            // until it is dismissed.
            isSubmitting.value = false
            if (success) {
                snackbarHostState.showSnackbar(
                    app.ui.StringResources.translations["admin.petition.tracking.updated_success"] ?: "admin.petition.tracking.updated_success"
                )
                // The dialog is dismissed only after the snackbar finishes. On failure it stays
                // open and shows the error.
                onDismiss()
            } else {
                errorMessage.value = app.ui.StringResources.translations["admin.petition.tracking.update_error"] ?: "admin.petition.tracking.update_error"
            }
        }
    }
}
