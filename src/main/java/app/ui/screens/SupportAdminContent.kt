/*
 * Shows the admin's support ticket list inside a screen's padded area. It shows a centered spinner
 * while isLoading is true, an empty-state view when there are no tickets, and otherwise a lazy
 * column of ticket cards. The scope, the status-update and refresh callbacks, the shared updating
 * and updated id states and the snackbar host are not used here. They are passed unchanged to
 * every card, so the caller supplies and owns them.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.calvatix.shared.models.SupportTicket
import kotlinx.coroutines.CoroutineScope

/**
 * Content for the Admin view of the Support Center.
 */
@Composable
internal fun SupportAdminContent(
    modifier: Modifier,
    innerPadding: PaddingValues,
    isLoading: Boolean,
    tickets: List<SupportTicket>,
    scope: CoroutineScope,
    onUpdateStatus: suspend (String, String) -> Result<Unit>,
    onUpdated: () -> Unit,
    updatingTicketId: MutableState<String?>,
    updatedTicketId: MutableState<String?>,
    snackbarHost: SnackbarHostState
) {
    // Padding comes before background in the chain, so the app background fills only the area
    // inside innerPadding.
    Column(modifier.fillMaxSize().padding(innerPadding).background(AppColors.appBackground)) {
        // Loading takes precedence: even when tickets is non-empty, only the spinner shows until
        // isLoading turns false.
        if (isLoading) Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) { CircularProgressIndicator(Modifier.size(32.dp), color = accentColor) }
        else if (tickets.isEmpty()) EmptyTicketsView() else LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Every card receives the same updating/updated id states; a card compares them with
            // its own ticket id, so at most one card shows the spinner or the updated mark.
            items(tickets) { ticket ->
                AdminTicketCard(
                    ticket,
                    scope,
                    onUpdateStatus,
                    onUpdated,
                    updatingTicketId,
                    updatedTicketId,
                    snackbarHost
                )
            }
        }
    }
}
