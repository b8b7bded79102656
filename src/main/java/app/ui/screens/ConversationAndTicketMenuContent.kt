/*
 * Holds the inputs for two different composable slots in one class: a conversation row and a
 * ticket status dropdown. Each secondary constructor fixes the kind tag and the types of item and
 * extra, and Content casts them back by that tag. So the constructor used must match the scope
 * later passed to Content: a RowScope for conversations, a ColumnScope for tickets. Any mismatch
 * makes a cast throw.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.calvatix.shared.models.Conversation
import com.calvatix.shared.models.SupportTicket

internal class ConversationAndTicketMenuContent(
    private val kind: Int,
    private val item: Any,
    private val onAction: (String) -> Unit,
    private val isReadOnly: Boolean,
    private val extra: Any
) {
    /**
     * Kind 0: extra is a String that ConversationRow receives as its second argument.
     */
    constructor(
        item: Conversation,
        extra: String,
        isReadOnly: Boolean,
        onAction: (String) -> Unit
    ) : this(0, item, onAction, isReadOnly, extra)

    /**
     * Kind 1: extra is the menu's expanded flag, which each status click sets to false.
     */
    constructor(
        item: SupportTicket,
        onAction: (String) -> Unit,
        isReadOnly: Boolean,
        extra: MutableState<Boolean>
    ) : this(1, item, onAction, isReadOnly, extra)

    // kind 0 renders a conversation row, any other kind the ticket status menu
    @Composable
    fun Content(scope: Any) {
        when (kind) {
            0 -> with(scope as RowScope) { ConversationContent() }
            else -> with(scope as ColumnScope) { TicketMenuContent() }
        }
    }

    @Composable
    fun RowScope.ConversationContent() {
        val conv = item as Conversation
        val oppositeId = extra as String
        // Reports only the conversation's id, not the object.
        val callback = remember(onAction, conv) {
            { onAction(conv.id) }
        }
        ConversationRow(conv, oppositeId, isReadOnly, callback)
    }

    @Composable
    fun ColumnScope.TicketMenuContent() {
        val ticket = item as SupportTicket
        val expanded = extra as MutableState<Boolean>
        // One item per status in this fixed order, including the ticket's current status.
        for (status in listOf("open", "in_progress", "resolved", "closed")) {
            val callback = remember(status, ticket, onAction) {
                {
                    // Closes the menu; only a status different from the current one is sent.
                    expanded.value = false
                    if (status != ticket.status) onAction(status)
                }
            }
            // In read-only mode every item is disabled, so a click can neither close the menu nor
            // change the status.
            val enabled = !isReadOnly
            DropdownMenuItem(
                text = { TicketStatusOption(status, ticket) },
                onClick = callback,
                enabled = enabled
            )
        }
    }
}
