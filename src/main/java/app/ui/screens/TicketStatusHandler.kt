package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.calvatix.shared.models.SupportTicket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns a callback that submits a status change for this ticket in the given scope. Each call
 * launches its own coroutine running [submitSupportTicket]: the ticket is marked as updating, then
 * as updated for a moment, then [onDismiss] runs; a failure shows a snackbar.
 */
fun TicketStatusHandler(
    scope: CoroutineScope,
    ticket: SupportTicket,
    updateTicketStatus: suspend (String, String) -> Result<Unit>,
    onDismiss: () -> Unit,
    snackbarHostState: SnackbarHostState,
    updatingTicketId: MutableState<String?>,
    updatedTicketId: MutableState<String?>
): (String) -> Unit {
    return { status ->
        scope.launch {
            submitSupportTicket(
                ticket,
                updateTicketStatus,
                status,
                onDismiss,
                snackbarHostState,
                updatingTicketId,
                updatedTicketId
            )
        }
    }
}
