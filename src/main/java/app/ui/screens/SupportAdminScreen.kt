/*
 * Shows support tickets to agents and carries each status change from a card up to the caller.
 * SupportAdminScreen remembers a coroutine scope, a snackbar host and two ticket-id states, and
 * passes them through SupportAdminContent to the cards. Each AdminTicketCard hands these, together
 * with its ticket and onUpdateStatus, to a TicketStatusHandler that becomes its status-change
 * action. Each card compares the shared ids with its own to decide whether it looks updating or
 * updated. Status and category strings are turned into colours, labels and icons by the plain when
 * tables at the end.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.outlined.BugReport
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material.icons.outlined.Lightbulb
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.calvatix.shared.models.SupportTicket
import kotlinx.coroutines.CoroutineScope

/** Accent of the support-agent screens (the "Обращения" entry in the profile uses the same). */
val accentColor = Color(0xFF5856D6)

/**
 * Support tickets for agents: each card shows the ticket and lets the agent change its status.
 * [onUpdateStatus] receives (ticketId, status); after a successful change the card shows the
 * updated mark for a moment and [onRefresh] reloads the list.
 */
@Composable
fun SupportAdminScreen(
    tickets: List<SupportTicket>,
    isLoading: Boolean,
    onBack: () -> Unit,
    onUpdateStatus: suspend (String, String) -> Result<Unit>,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The scope is tied to this screen, so anything launched in it is cancelled when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Id of the ticket whose status is being sent, and of the one just updated.
    val updatingTicketId = remember { mutableStateOf<String?>(null) }
    // Holding a single id in each state means at most one ticket shows as updating and one as
    // updated at any moment; writing a new id replaces the old one.
    val updatedTicketId = remember { mutableStateOf<String?>(null) }

    // Only tickets whose status equals the exact string open go into the list given to the top
    // bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            // The badge counts the tickets still waiting for an answer.
            SupportAdminTopBarContent(onBack, tickets.filter { it.status == "open" })
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = AppColors.appBackground
    ) { innerPadding ->
        SupportAdminContent(
            Modifier,
            innerPadding,
            isLoading,
            tickets,
            scope,
            onUpdateStatus,
            onRefresh,
            updatingTicketId,
            updatedTicketId,
            snackbarHost = snackbarHostState
        )
    }
}

/**
 * One ticket card. The status menu hands the chosen status to [TicketStatusHandler]; the card turns
 * green with the updated mark while this ticket is the just-updated one.
 */
@Composable
fun AdminTicketCard(
    ticket: SupportTicket,
    scope: CoroutineScope,
    onUpdateStatus: suspend (String, String) -> Result<Unit>,
    onUpdated: () -> Unit,
    updatingTicketId: MutableState<String?>,
    updatedTicketId: MutableState<String?>,
    snackbarHost: SnackbarHostState
) {
    val menuExpanded = remember { mutableStateOf(false) }
    val textExpanded = remember { mutableStateOf(false) }
    // The handler is rebuilt when the scope, the ticket, the update function or the refresh
    // callback changes. The snackbar host and the id states are not keys, so the handler keeps the
    // instances it was first built with.
    val onStatusChange = remember(scope, ticket, onUpdateStatus, onUpdated) {
        TicketStatusHandler(scope, ticket, onUpdateStatus, onUpdated, snackbarHost, updatingTicketId, updatedTicketId)
    }
    // Both flags are worked out on every composition from the shared ids, so a write by any
    // handler restyles only the card whose id matches.
    val isUpdated = updatedTicketId.value == ticket.id
    val isUpdating = updatingTicketId.value == ticket.id
    // The colour and the icon both come from the same keyword rules at the end of this file,
    // applied to the same category string.
    val categoryColor = ticketCategoryColor(ticket.category)
    val content = AdminTicketCardBody(
        isUpdated,
        categoryColor,
        isUpdating,
        ticketCategoryIcon(ticket.category),
        ticket,
        menuExpanded,
        onStatusChange,
        textExpanded
    )
    // The container changes to the updated colour only while this ticket's id is held in
    // updatedTicketId.
    Card(
        // The intrinsic height lets the category strip on the left fill the card.
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isUpdated) Color(0xFF34C759) else AppColors.cardBackground
        )
    ) {
        // The body is built as a composable value outside the Card and invoked here, inside the
        // Card's content.
        with(content) { invoke() }
    }
}

/**
 * The ticket's status as a tappable pill (dot, label, arrow); the tap opens the status menu.
 */
@Composable
fun statusBadge(status: String, onClick: () -> Unit) {
    // The dot, the text and the arrow all use the status colour, and the pill background is that
    // colour at 12%. An unknown status therefore looks the same as closed.
    val color = statusColor(status)
    // clip comes first, so both the background and the click ripple follow the 8dp rounded
    // corners; padding comes last, so it lies inside the tappable area.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color.copy(alpha = 0.12f))
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty Spacer with a circular background draws the 6dp status dot.
        Spacer(Modifier.size(6.dp).background(color, CircleShape))
        Text(text = statusLabel(status), color = color, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        Icon(
            imageVector = Icons.Default.ExpandMore,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = color
        )
    }
}

/**
 * Shown when no tickets are waiting.
 */
@Composable
fun EmptyTicketsView() {
    // These texts are fixed strings and are not looked up in StringResources.
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Outlined.Inbox,
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = AppColors.textTertiary
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = "Нет обращений",
            color = AppColors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = "Новые обращения пользователей появятся здесь",
            color = AppColors.textSecondary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

/** Colour of a ticket status: open blue, in progress orange, resolved green, closed grey. */
fun statusColor(status: String): Color = when (status) {
    "open" -> Color(0xFF007AFF)
    "in_progress" -> Color(0xFFFF9500)
    "resolved" -> Color(0xFF34C759)
    "closed" -> Color(0xFF8E8E93)
    else -> Color(0xFF8E8E93)
}

/** Label of a ticket status; an unknown status is shown as it is. */
fun statusLabel(status: String): String = when (status) {
    "open" -> "Открыто"
    "in_progress" -> "В работе"
    "resolved" -> "Решено"
    "closed" -> "Закрыто"
    else -> status
}

/**
 * Lowercases the category and matches it by substring, testing the branches in order so the first
 * keyword found wins. For example, Feature request gets the suggestion colour, while help with bug
 * gets the bug colour because bug is tested before help. A category with none of the keywords
 * falls back to accentColor.
 */
private fun ticketCategoryColor(category: String): Color {
    val c = category.lowercase()
    return when {
        "bug" in c || "problem" in c || "error" in c -> Color(0xFFFF3B30)
        "question" in c || "help" in c -> Color(0xFF007AFF)
        "suggest" in c || "idea" in c || "feature" in c -> Color(0xFFFF9500)
        else -> accentColor
    }
}

/**
 * Uses the same keyword groups in the same order as ticketCategoryColor, so a category's icon and
 * colour always come from the matching branch. A change to one list needs the same change in the
 * other.
 */
private fun ticketCategoryIcon(category: String): ImageVector {
    val c = category.lowercase()
    return when {
        "bug" in c || "problem" in c || "error" in c -> Icons.Outlined.BugReport
        "question" in c || "help" in c -> Icons.Outlined.HelpOutline
        "suggest" in c || "idea" in c || "feature" in c -> Icons.Outlined.Lightbulb
        else -> Icons.Outlined.SupportAgent
    }
}
