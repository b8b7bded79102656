package app.ui.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.calvatix.shared.models.SupportTicket
import kotlinx.coroutines.delay

internal suspend fun submitSupportTicket(
    ticket: SupportTicket,
    submitTicket: suspend (String, String) -> Result<Unit>,
    status: String,
    onSuccess: () -> Unit,
    snackbarHostState: SnackbarHostState,
    ticketIdState: MutableState<String?>,
    submittedIdState: MutableState<String?>
) {
    // Marks this ticket as in progress for the duration of the call, then clears it whether the
    // call succeeded or failed.
    ticketIdState.value = ticket.id
    val result = submitTicket(ticket.id, status)
    ticketIdState.value = null
    when {
        result.isSuccess -> {
            // Keep the submitted mark visible for a moment before moving on
            submittedIdState.value = ticket.id
            // Suspends 1200 ms, so onSuccess runs only after the mark is cleared.
            delay(1200)
            submittedIdState.value = null
            onSuccess()
        }
        else -> {
            // Falls back to the translated update error when the failure carries no message.
            snackbarHostState.showSnackbar(
                result.exceptionOrNull()?.message
                    ?: (app.ui.StringResources.translations["admin.petition.tracking.update_error"] ?: "Ошибка")
            )
        }
    }
}
