/*
 * Renders a screen of listings, with pending entries shown above the listings inside a
 * pull-to-refresh container. MyListingsScreen chooses between a spinner, an empty view and the
 * list, based on isLoading and on whether either list has entries. Each listing goes through
 * MyListingCard, which swaps the card for an inline confirmation before passing a delete upward.
 * Each pending entry goes through PendingListingCard. The callbacks carry only ids or the pending
 * entry itself, so all loading and deleting happens in the caller, which must also lower isLoading
 * to end a pull refresh.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.HourglassEmpty
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.ModerationStatus
import com.calvatix.shared.models.PendingListing
import com.calvatix.shared.models.PendingListingStatus
import com.calvatix.shared.models.SyncStatus

import app.theme.AppColors
import app.ui.StringResources

// Localized string lookup; falls back to the key itself when no translation exists.
private fun S(key: String): String = StringResources.strings[key] ?: key

/**
 * Shown by MyListingsScreen only when both lists are empty and isLoading is false. Its button
 * calls the same onCreateListing that the screen receives.
 */
@Composable
fun EmptyMyListingsView(onCreateListing: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // contentDescription is null because the icon only decorates the message below it and
            // adds nothing for screen readers.
            Icon(
                imageVector = Icons.Outlined.Description,
                contentDescription = null,
                modifier = Modifier.size(60.dp),
                tint = AppColors.textTertiary,
            )
            Text(
                text = S("my_listings.empty_active"),
                color = AppColors.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
            Button(
                onClick = onCreateListing,
                modifier = Modifier.fillMaxWidth().height(50.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.brandPrimary),
            ) {
                MyListingsPostAdButtonLabel()
            }
        }
    }
}

/**
 * Drawn in the list slot where the card was, not as a dialog. MyListingCard supplies both
 * callbacks, and each of them clears its confirmation flag.
 */
@Composable
fun InlineDeleteConfirmation(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth().height(104.dp),
        shape = RoundedCornerShape(14.dp),
        color = AppColors.cardBackground,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = S("profile.подтверждение_удаления_действие_нельзя_отменить"),
                color = AppColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // weight(1f) on both buttons splits the row evenly after the 8dp gap, so cancel
                // and delete always have the same width.
                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f).height(42.dp),
                    shape = RoundedCornerShape(12.dp),
                ) {
                    Text(S("profile.cancel"))
                }
                Button(
                    onClick = onConfirm,
                    modifier = Modifier.weight(1f).height(42.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.brandPrimary),
                ) {
                    Text(S("profile.удалить"), fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}

@Composable
fun ListingCardWithActions(
    listing: Listing,
    onCardClick: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
) {
    // Remembered per card, so each card's overflow menu opens and closes on its own. The card
    // body (photo, title, moderation badge, location, price and the edit/delete menu) is
    // ListingCardWithActionsContent.
    val menuExpanded = remember { mutableStateOf(false) }
    Surface(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onCardClick),
        shape = RoundedCornerShape(14.dp),
        color = AppColors.cardBackground,
    ) {
        // The value returned by the content call is itself invoked at once with no arguments, so
        // the content is built from listing, menuExpanded and the two actions and then drawn
        // inside this Surface.
        ListingCardWithActionsContent(listing, menuExpanded, onEdit, onDelete)()
    }
}

@Composable
fun SyncStatusBadge(status: SyncStatus) {
    // Each status maps to a label and a color together. The badge background reuses that color at
    // alpha 0.15, so the fill always matches the text. The when has no else branch, so adding a
    // status value means adding a branch here before this compiles.
    val (label, color) = when (status) {
        SyncStatus.SYNCED -> "Синхронизировано" to Color(0xFF34C759)
        SyncStatus.PENDING -> "Ожидание" to Color(0xFFFF9500)
        SyncStatus.SYNCING -> "Загрузка..." to Color(0xFF007AFF)
        SyncStatus.FAILED -> "Ошибка" to Color(0xFFFF3B30)
    }
    Text(
        text = label,
        modifier = Modifier
            .background(color.copy(alpha = 0.15f), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = color,
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
    )
}

/**
 * Same pill as SyncStatusBadge, but the labels go through S. PENDING and FLAGGED share one color,
 * so only the label tells those two apart.
 */
@Composable
fun ModerationStatusBadge(status: ModerationStatus) {
    val (label, color) = when (status) {
        ModerationStatus.PENDING -> S("moderation.pending") to Color(0xFFFF9500)
        ModerationStatus.APPROVED -> S("moderation.approved") to Color(0xFF34C759)
        ModerationStatus.REJECTED -> S("moderation.rejected") to Color(0xFFFF3B30)
        ModerationStatus.FLAGGED -> S("moderation.flagged") to Color(0xFFFF9500)
    }
    Text(
        text = label,
        modifier = Modifier
            .background(color.copy(alpha = 0.15f), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        color = color,
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
    )
}

/**
 * Wraps ListingCardWithActions with a local confirmation step. The flag is remembered per list
 * item, so only the card being deleted shows the confirmation.
 */
@Composable
fun MyListingCard(
    listing: Listing,
    onCardClick: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
) {
    var showDeleteConfirmation by remember { mutableStateOf(false) }

    // The early return swaps the whole card for the confirmation. While the flag is true, none of
    // the card's click, edit or menu actions are composed.
    if (showDeleteConfirmation) {
        // Confirm clears the flag before calling onDelete. If the item stays in the list, for
        // example because the caller did not remove it, it shows its card again instead of a stale
        // confirmation.
        InlineDeleteConfirmation(
            onDismiss = { showDeleteConfirmation = false },
            onConfirm = {
                showDeleteConfirmation = false
                onDelete()
            },
        )
        return
    }

    // The card's own delete action only raises the flag. The onDelete passed in here is reached
    // only through the confirmation's confirm button.
    ListingCardWithActions(
        listing = listing,
        onCardClick = onCardClick,
        onEdit = onEdit,
        onDelete = {
            showDeleteConfirmation = true
        },
    )
}

/**
 * Stateless apart from the refresh flag: the lists and isLoading come from the caller, and every
 * user action is reported back through a callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyListingsScreen(
    listings: List<Listing>,
    pendingListings: List<PendingListing> = emptyList(),
    isLoading: Boolean,
    onNavigateBack: () -> Unit,
    onCreateListing: () -> Unit,
    onOpenListing: (String) -> Unit,
    onEditListing: (String) -> Unit,
    onDeleteListing: (String) -> Unit,
    onPendingPrimaryAction: (PendingListing) -> Unit,
    onPendingSecondaryAction: (PendingListing) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Owned by this screen, not the caller. It turns true when the user pulls and turns false only
    // through the LaunchedEffect below.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    // Runs on first composition and again whenever isLoading changes. Trace: a pull sets
    // isRefreshing to true and calls onRefresh, the caller sets isLoading to true and then back to
    // false, and that second change clears the indicator.
    LaunchedEffect(isLoading) {
        if (!isLoading) {
            isRefreshing = false
        }
    }
    // True if either list has at least one entry. For example, one pending entry and zero listings
    // still shows the list, not the empty view.
    val showContent = listings.isNotEmpty() || pendingListings.isNotEmpty()
    Column(
        modifier = modifier.fillMaxSize().background(AppColors.appBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MyListingsTopBarContent(onNavigateBack, onCreateListing, showContent)
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = {
                isRefreshing = true
                onRefresh()
            },
            modifier = Modifier.fillMaxSize(),
            state = pullToRefreshState,
        ) {
            // Branch order matters. With isLoading true and three listings, the first branch
            // fails, so the existing list stays visible during a refresh. The spinner appears only
            // when there is nothing yet to show.
            when {
                isLoading && !showContent -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(color = AppColors.brandPrimary)
                    }
                }
                !showContent -> EmptyMyListingsView(onCreateListing = onCreateListing)
                else -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(vertical = 8.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // Keys must be unique across the whole LazyColumn, and Compose throws on a
                        // duplicate key. Two pending entries with the same localId would therefore
                        // crash the list.
                        items(pendingListings, key = { it.localId }) { pendingListing ->
                            PendingListingCard(
                                listing = pendingListing,
                                onPrimaryAction = { onPendingPrimaryAction(pendingListing) },
                                onSecondaryAction = { onPendingSecondaryAction(pendingListing) },
                            )
                        }
                        // Listings use no key, so items are matched by position. A listing whose
                        // id is null still renders, but its open, edit and delete callbacks do
                        // nothing because of the ?.let.
                        items(listings) { listing ->
                            MyListingCard(
                                listing = listing,
                                onCardClick = { listing.id?.let(onOpenListing) },
                                onEdit = { listing.id?.let(onEditListing) },
                                onDelete = { listing.id?.let(onDeleteListing) },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The close button always navigates back. The title takes weight(1f) between the two side slots.
 */
@Composable
fun MyListingsTopBar(
    onNavigateBack: () -> Unit,
    onNavigateToSettings: () -> Unit,
    showSettingsAction: Boolean,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.appBackground,
        shadowElevation = 1.dp,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onNavigateBack) {
                Icon(Icons.Default.Close, contentDescription = S("profile.назад"), tint = AppColors.textPrimary)
            }
            Text(
                text = S("my_listings.title"),
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            if (showSettingsAction) {
                val imageVector = Icons.Default.Settings
                IconButton(onClick = onNavigateToSettings) {
                    Icon(imageVector, contentDescription = S("profile.настройки"), tint = AppColors.textPrimary)
                }
            } else {
                // Takes the place of the settings IconButton, which reserves a 48dp touch target
                // in Material 3, so the title stays centred whether or not the action is shown.
                Spacer(Modifier.size(48.dp))
            }
        }
    }
}

/**
 * Unlike ListingCardWithActions, the Surface has no clickable, so tapping the card body does
 * nothing by itself. The content receives both the pending entry and its nested listing.
 */
@Composable
fun PendingListingCard(
    listing: PendingListing,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
) {
    // The card body (sync state, title, error, location, retry/delete when FAILED) is
    // PendingListingCardContent: retry is the primary action, delete the secondary one.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = AppColors.cardBackground,
    ) {
        PendingListingCardContent(listing, listing.listing, onPrimaryAction, onSecondaryAction)
    }
}
