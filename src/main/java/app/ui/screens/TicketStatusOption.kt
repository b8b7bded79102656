/*
 * Draws one status choice for a support ticket: a small dot in the status colour beside the status
 * label. The label takes that colour only when it names the ticket's current status.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.calvatix.shared.models.SupportTicket

@Composable
fun TicketStatusOption(statusName: String, ticket: SupportTicket) {
    // This is an exact, case-sensitive string match. With ticket.status "open", the "open" row
    // gets statusColor("open") text, and every other row gets TextPrimary.
    val textColor: Color =
        if (ticket.status == statusName) statusColor(statusName) else AppColors.TextPrimary
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The dot always uses the status colour, whether or not the ticket matches.
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(statusColor(statusName), CircleShape)
        )
        Text(statusLabel(statusName), color = textColor)
    }
}
