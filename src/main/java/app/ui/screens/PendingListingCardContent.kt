/*
 * Draws a card for a listing that is waiting to sync: a status thumbnail, then the title, sync
 * badge, optional error text and location. The PendingListing supplies the status and error
 * message, and the Listing supplies the title and location. Retry and delete buttons overlay the
 * corner only while the status is FAILED, so both callbacks can only be reached in that state.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.PendingListing
import com.calvatix.shared.models.SyncStatus
import app.theme.AppColors

@Composable
fun PendingListingCardContent(pendingListing: PendingListing, listing: Listing, onPrimaryAction: () -> Unit, onSecondaryAction: () -> Unit) {
    // The outer Box lets the failed-state buttons sit over the row's top-right corner instead of
    // taking layout space in it.
    Box {
        Row(modifier = Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // A fixed 80dp rounded square whose icon reflects the sync state.
            Box(modifier = Modifier.size(80.dp).clip(RoundedCornerShape(10.dp)).background(AppColors.textSecondary.copy(alpha = 0.1f)), contentAlignment = Alignment.Center) {
                // SYNCING shows a spinner and FAILED a warning icon; every other SyncStatus value
                // falls through to the pending clock icon.
                when (pendingListing.status) {
                    SyncStatus.SYNCING -> CircularProgressIndicator(modifier = Modifier.size(32.dp), color = AppColors.brandPrimary, strokeWidth = 2.dp)
                    SyncStatus.FAILED -> Icon(Icons.Default.Warning, contentDescription = "Failed", modifier = Modifier.size(32.dp), tint = Color(0xFFFF3B30))
                    else -> Icon(Icons.Outlined.Schedule, contentDescription = "Pending", modifier = Modifier.size(32.dp), tint = Color(0xFFFF9500))
                }
            }
            // Weight 1 gives the text column all the width left after the thumbnail; the 24dp end
            // padding keeps some room on the right where the failed-state buttons overlay.
            Column(modifier = Modifier.weight(1f).padding(end = 24.dp), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                Text(text = listing.title, color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
                SyncStatusBadge(pendingListing.status)
                // Copied to a local so the null check below can smart-cast it to a non-null
                // String.
                val errorMessage = pendingListing.errorMessage
                // Shown only when the status is FAILED and a message exists; a message left on an
                // item in any other status is not displayed.
                if(pendingListing.status == SyncStatus.FAILED && errorMessage != null) Text(text = errorMessage, color = Color(0xFFFF3B30), fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    Icon(Icons.Default.LocationOn, contentDescription = null, modifier = Modifier.size(12.dp), tint = AppColors.textSecondary)
                    Text(text = listing.displayLocation, color = AppColors.textSecondary, fontSize = 12.sp)
                }
            }
        }
        // onPrimaryAction drives the retry button and onSecondaryAction the delete button, and
        // neither is drawn unless the sync failed.
        if (pendingListing.status == SyncStatus.FAILED) {
            Row(modifier = Modifier.align(Alignment.TopEnd).padding(4.dp), horizontalArrangement = Arrangement.spacedBy(0.dp)) {
                IconButton(onClick = onPrimaryAction, modifier = Modifier.size(32.dp)) { Icon(Icons.Default.Refresh, "Retry", Modifier.size(20.dp), Color(0xFF007AFF)) }
                IconButton(onClick = onSecondaryAction, modifier = Modifier.size(32.dp)) { Icon(Icons.Default.Delete, "Delete", Modifier.size(20.dp), Color(0xFFFF3B30)) }
            }
        }
    }
}
