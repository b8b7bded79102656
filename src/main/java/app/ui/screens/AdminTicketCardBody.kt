/*
 * Renders the body of an admin support-ticket card in one of two modes. When the ticket has just
 * been updated, it shows only a centred white check-and-text confirmation. Otherwise it shows a
 * coloured side stripe, a header with category, relative age and a status badge that opens a
 * dropdown menu, the ticket message that can be expanded, and a spinner while loading. Two
 * caller-owned MutableState flags hold the open menu and the expanded text, so both survive
 * recomposition of this body.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.calvatix.shared.models.SupportTicket
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.periodUntil

/**
 * The two MutableState parameters are owned by the caller; this body reads them to choose what to
 * draw and hands them to toggle actions and the menu content. onSelect is not called here; it is
 * passed to the dropdown content along with isLoading.
 */
internal class AdminTicketCardBody(val isUpdated: Boolean, val backgroundColor: Color, val isLoading: Boolean, val icon: ImageVector, val ticket: SupportTicket, val menuExpanded: MutableState<Boolean>, val onSelect: (String) -> Unit, val textExpanded: MutableState<Boolean>) {
  /**
   * Declared as a ColumnScope extension operator, so it can only be invoked from inside a Column's
   * content lambda.
   */
  @Composable
  operator fun ColumnScope.invoke() {
    // The updated branch replaces the whole card body, so no header, message or spinner appears
    // while isUpdated is true.
    if (this@AdminTicketCardBody.isUpdated) {
      Box(modifier = Modifier.fillMaxWidth().padding(all = 24.dp), contentAlignment = Alignment.Center, content = {
        Row(horizontalArrangement = Arrangement.spacedBy(space = 12.dp), verticalAlignment = Alignment.CenterVertically, content = {
          Icon(imageVector = Icons.Default.Check, contentDescription = null, modifier = Modifier.size(size = 24.dp), tint = Color.White)
          Text(text = "Статус обновлён", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        })
      })
    } else {
      // The current instant is read on every recomposition, so the relative label only advances
      // when something else triggers a redraw.
      val instant = Clock.System.now()
      val ticket = this@AdminTicketCardBody.ticket
      // The period is computed in the device's current time zone, so calendar months and days are
      // counted locally.
      val timeAgo = ticket.createdAt.periodUntil(instant, TimeZone.currentSystemDefault())
      // Years are folded into months, so a period of 2 years 1 month gives 25.
      val monthsAgo = timeAgo.years * 12 + timeAgo.months
      // The first positive unit wins and smaller units are dropped: 1 month 5 days shows only the
      // month count, and 3 days 4 hours shows only the days. If createdAt is in the future or less
      // than a minute ago, every check fails and the final fallback label is used.
      val relativeTime: String = if (monthsAgo > 0) "$monthsAgo мес. назад" else if (timeAgo.days > 0) "${timeAgo.days} дн. назад" else if (timeAgo.hours > 0) "${timeAgo.hours} ч. назад" else if (timeAgo.minutes > 0) "${timeAgo.minutes} мин. назад" else "только что"
      // The 4 dp stripe comes first, and the weighted column takes all the remaining width of the
      // row.
      Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top, content = {
        Box(modifier = Modifier.width(width = 4.dp).fillMaxHeight().background(color = this@AdminTicketCardBody.backgroundColor))
        Column(modifier = Modifier.weight(weight = 1f).padding(all = 16.dp), verticalArrangement = Arrangement.spacedBy(space = 12.dp), horizontalAlignment = Alignment.Start, content = {
          Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically, content = {
            Row(horizontalArrangement = Arrangement.spacedBy(space = 6.dp), verticalAlignment = Alignment.CenterVertically, content = {
              Icon(imageVector = this@AdminTicketCardBody.icon, contentDescription = null, modifier = Modifier.size(size = 16.dp), tint = this@AdminTicketCardBody.backgroundColor)
              Text(text = this@AdminTicketCardBody.ticket.categoryText, color = this@AdminTicketCardBody.backgroundColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
              Text(text = "•", color = AppColors.textTertiary(), fontSize = 13.sp)
              Text(text = relativeTime, color = AppColors.textTertiary(), fontSize = 13.sp)
            })
            Box(contentAlignment = Alignment.TopStart, content = {
              statusBadge(status = this@AdminTicketCardBody.ticket.status, onClick = remember { VisibilityToggleAction(this@AdminTicketCardBody.menuExpanded, 1) })
              DropdownMenu(expanded = this@AdminTicketCardBody.menuExpanded.value, onDismissRequest = remember { VisibilityToggleAction(this@AdminTicketCardBody.menuExpanded, 2) }, containerColor = AppColors.cardBackground(), content = { ConversationAndTicketMenuContent(this@AdminTicketCardBody.ticket, this@AdminTicketCardBody.onSelect, this@AdminTicketCardBody.isLoading, this@AdminTicketCardBody.menuExpanded).Content(this) })
            })
          })
          Column(modifier = Modifier.fillMaxWidth().clip(shape = RoundedCornerShape(size = 8.dp)).clickable(onClick = remember { VisibilityToggleAction(this@AdminTicketCardBody.textExpanded, 3) }).padding(vertical = 4.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, content = {
            Text(text = this@AdminTicketCardBody.ticket.message, color = AppColors.textPrimary(), fontSize = 15.sp, lineHeight = 22.sp, overflow = TextOverflow.Ellipsis, maxLines = if (this@AdminTicketCardBody.textExpanded.value) Int.MAX_VALUE else 3)
            if (this@AdminTicketCardBody.ticket.message.length > 150) {
              // The expand/collapse hint appears only for messages longer than 150 characters. The
              // whole message area is clickable for any length, and collapsed text is capped at 3
              // lines with an ellipsis.
              Row(modifier = Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(space = 4.dp), verticalAlignment = Alignment.CenterVertically, content = {
                Text(text = if (this@AdminTicketCardBody.textExpanded.value) "Свернуть" else "Развернуть", color = accentColor, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                Icon(imageVector = if (this@AdminTicketCardBody.textExpanded.value) Icons.Default.ExpandLess else Icons.Default.ExpandMore, contentDescription = null, modifier = Modifier.size(size = 16.dp), tint = accentColor)
              })
            }
          })
          if (this@AdminTicketCardBody.isLoading) {
            // The spinner is drawn below the message inside the same column while isLoading is
            // true. The same flag is also handed to the dropdown menu content.
            Box(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center, content = {
              CircularProgressIndicator(modifier = Modifier.size(size = 20.dp), color = accentColor, strokeWidth = 2.dp)
            })
          }
        })
      })
    }
  }
}
