/*
 * Builds the messages tab: a title, then either an empty-state view or a swipeable conversation
 * list, with a snackbar host drawn over both. MessagesScreen owns the snackbar. ConversationsList
 * owns the swipe states and the one conversation awaiting delete confirmation, and reports a
 * confirmed delete back up, where the id goes to the caller before the snackbar is shown.
 * ConversationRow draws each row from the conversation data, using GradientAvatar and
 * conversationTime. Nothing here removes a conversation from the list; that happens only if the
 * caller passes a new list.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources
import com.calvatix.shared.models.Conversation
import com.calvatix.shared.models.otherUserName
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Messages tab: the user's conversations, newest first as the caller orders them. A tap opens the
 * chat by conversation id; a confirmed swipe-to-delete hands the id to [onDeleteConversation] and
 * shows a short confirmation snackbar.
 */
@Composable
fun MessagesScreen(
    conversations: List<Conversation>,
    currentUserId: String,
    onConversationClick: (String) -> Unit,
    onDeleteConversation: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // showSnackbar suspends, so the delete callback needs a coroutine scope tied to this
    // composition to call it from a click.
    val scope = rememberCoroutineScope()
    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // A Box lets the snackbar host float over the column instead of taking a place in it.
    Box(modifier.fillMaxSize().background(AppColors.appBackground)) {
        Column(Modifier.fillMaxSize()) {
            Text(
                text = StringResources.translations["tab.messages"] ?: "tab.messages",
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                color = AppColors.textPrimary,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )
            // With no conversations, the list, and with it every swipe state, is left out of the
            // composition.
            if (conversations.isEmpty()) {
                EmptyMessagesView()
            } else {
                // The conversation click callback is passed straight through; only the delete
                // callback is wrapped here.
                ConversationsList(
                    conversations,
                    currentUserId,
                    onConversationClick,
                    { conversation ->
                        onDeleteConversation(conversation.id)
                        // The snackbar text is the one the delete flow uses elsewhere
                        // (ViewModelJobBlock's snackbar kind).
                        scope.launch {
                            // Another delete while a snackbar is showing waits its turn, since the
                            // host state shows one snackbar at a time.
                            snackbarHostState.showSnackbar(
                                StringResources.translations["messages.delete_dialog.success"]
                                    ?: "messages.delete_dialog.success"
                            )
                        }
                    }
                )
            }
        }
        // Drawn after the column, so it sits on top of the list rows.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 80.dp)
        ) { data ->
            Snackbar(
                snackbarData = data,
                shape = RoundedCornerShape(12.dp),
                containerColor = AppColors.cardBackground,
                contentColor = AppColors.textPrimary
            )
        }
    }
}

/**
 * The conversation rows. A swipe from the end settles the row open and asks for confirmation;
 * cancelling puts the row back (ResetSwipeStateJob), confirming hands the conversation on.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConversationsList(
    conversations: List<Conversation>,
    currentUserId: String,
    onConversationClick: (String) -> Unit,
    onDeleteConversation: (Conversation) -> Unit
) {
    // Used only to launch ResetSwipeStateJob when a delete is cancelled.
    val scope = rememberCoroutineScope()
    // One swipe state per conversation id, so a cancelled delete can reset the right row.
    val swipeStates = remember { mutableStateMapOf<String, SwipeToDismissBoxState>() }
    // Setting this non-null is what opens the dialog below, and clearing it closes the dialog.
    val pendingDelete = remember { mutableStateOf<Conversation?>(null) }

    LazyColumn(Modifier.fillMaxSize()) {
        // Keying items by id keeps each remembered swipe state with its conversation when the list
        // reorders. LazyColumn requires the ids to be unique.
        itemsIndexed(conversations, key = { _, conversation -> conversation.id }) { index, conversation ->
            val dismissState = rememberSwipeToDismissBoxState(
                confirmValueChange = { value ->
                    // Only an end-to-start swipe deletes; the row stays open until the dialog is
                    // answered.
                    if (value == SwipeToDismissBoxValue.EndToStart) {
                        pendingDelete.value = conversation
                        true
                    } else {
                        // Returning false for StartToEnd refuses that state. Besides EndToStart,
                        // only Settled is accepted, so a row can go back to rest.
                        value == SwipeToDismissBoxValue.Settled
                    }
                }
            )
            // Runs after composition and re-registers the state whenever the row gets a new state
            // object or a new id, so the map follows the state this row is using.
            LaunchedEffect(dismissState, conversation.id) {
                swipeStates[conversation.id] = dismissState
            }
            // Built again only when one of these keys changes. The divider flag is true for every
            // row but the last: with 3 conversations, rows 0 and 1 get a divider and row 2 does
            // not.
            val rowContent = remember(conversation, currentUserId, index, onConversationClick) {
                ConversationAndTicketMenuContent(
                    conversation,
                    currentUserId,
                    index < conversations.lastIndex,
                    onConversationClick
                )
            }
            // Remembered per swipe state, so the background follows the same state the box is
            // animating.
            val background = remember(dismissState) { SwipeDismissBackgroundContent(dismissState) }
            // Disabling start-to-end means only the end-to-start swipe, the one confirmValueChange
            // accepts, can move the row.
            SwipeToDismissBox(
                state = dismissState,
                backgroundContent = { background.invoke(this) },
                enableDismissFromStartToEnd = false
            ) {
                rowContent.Content(this)
            }
        }
        // A trailing list item after all rows, outside the keyed items.
        item { MessagesBottomSpacer() }
    }

    // Read into a local so the dialog callbacks below act on the conversation captured now, not on
    // whatever pendingDelete holds when they run.
    val conversation = pendingDelete.value
    if (conversation != null) {
        // Tapping outside the dialog and pressing cancel share this path: the swipe is reset and
        // the dialog closes. Confirming takes a different path and leaves the swipe state as it
        // is.
        val cancel = {
            scope.launch(block = ResetSwipeStateJob(swipeStates, conversation))
            pendingDelete.value = null
        }
        AlertDialog(
            onDismissRequest = { cancel() },
            title = {
                Text(
                    StringResources.translations["messages.delete_dialog.title"] ?: "Удалить диалог?",
                    color = AppColors.textPrimary
                )
            },
            text = {
                Text(
                    StringResources.translations["messages.delete_dialog.message"]
                        ?: "Диалог будет удалён из вашего списка сообщений.",
                    color = AppColors.textSecondary
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    onDeleteConversation(conversation)
                    pendingDelete.value = null
                }) {
                    // Unlike the title and message, which fall back to fixed text, the buttons
                    // fall back to their keys.
                    Text(StringResources.translations["common.delete"] ?: "common.delete", color = AppColors.brandPrimary)
                }
            },
            dismissButton = {
                TextButton(onClick = { cancel() }) {
                    Text(StringResources.translations["common.cancel"] ?: "common.cancel", color = AppColors.textSecondary)
                }
            },
            containerColor = AppColors.cardBackground
        )
    }
}

/**
 * One conversation: the other person's avatar and name, the listing title, the last message,
 * its time and the unread count.
 */
@Composable
fun ConversationRow(
    conversation: Conversation,
    currentUserId: String,
    showDivider: Boolean,
    onClick: () -> Unit
) {
    // The displayed name comes from otherUserName given the current user's id, and the same string
    // seeds the avatar.
    val name = conversation.otherUserName(currentUserId)
    // Unread conversations get a bolder name, a brandPrimary time, a darker last-message line and
    // a count badge.
    val hasUnread = conversation.unreadCount > 0
    Column(
        Modifier
            .fillMaxWidth()
            .background(AppColors.appBackground)
            .clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            GradientAvatar(name = name, size = 52.dp)
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = name,
                        modifier = Modifier.weight(1f),
                        color = AppColors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = if (hasUnread) FontWeight.Bold else FontWeight.SemiBold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Text(
                        text = conversationTime(conversation.lastMessageTimestamp),
                        color = if (hasUnread) AppColors.brandPrimary else AppColors.textTertiary,
                        fontSize = 13.sp
                    )
                }
                Text(
                    text = conversation.listingTitle,
                    color = AppColors.brandPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A conversation with no last message shows the start-conversation prompt in
                    // its place.
                    Text(
                        text = conversation.lastMessage
                            ?: (StringResources.translations["messages.start_conversation"] ?: "messages.start_conversation"),
                        modifier = Modifier.weight(1f),
                        color = if (hasUnread) AppColors.textPrimary else AppColors.textSecondary,
                        fontSize = 14.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    if (hasUnread) {
                        // The badge is at least 20 dp wide and exactly 20 dp tall, so a one-digit
                        // count sits in a circle and longer counts stretch it into a pill.
                        Box(
                            Modifier
                                .padding(start = 8.dp)
                                .widthIn(min = 20.dp)
                                .height(20.dp)
                                .background(AppColors.brandPrimary, CircleShape)
                                .padding(horizontal = 6.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // Counts cap at two digits: 7 shows as 7, and 150 shows as 99+.
                            Text(
                                text = if (conversation.unreadCount > 99) "99+" else conversation.unreadCount.toString(),
                                color = Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        }
        if (showDivider) {
            // The 80 dp inset equals the 16 dp row padding plus the 52 dp avatar plus the 12 dp
            // gap, so the divider starts under the text column.
            HorizontalDivider(
                modifier = Modifier.padding(start = 80.dp),
                thickness = 0.5.dp,
                color = AppColors.brandSeparator
            )
        }
    }
}

/**
 * Shown when the user has no conversations yet.
 */
@Composable
fun EmptyMessagesView() {
    // Its title and subtitle fall back to fixed literal text, not to the translation keys.
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Outlined.ChatBubbleOutline,
            contentDescription = null,
            modifier = Modifier.size(56.dp),
            tint = AppColors.textTertiary
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = StringResources.translations["messages.empty_title"] ?: "Нет сообщений",
            color = AppColors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = StringResources.translations["messages.empty_subtitle"]
                ?: "Напишите продавцу со страницы объявления, и диалог появится здесь",
            color = AppColors.textSecondary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Round avatar with the first letter of [name] on a gradient; the colours follow the name, so the
 * same person keeps the same avatar across the conversation list and the chat.
 */
@Composable
fun GradientAvatar(name: String, size: Dp, modifier: Modifier = Modifier) {
    // Masking with Int.MAX_VALUE clears the sign bit, so the index is never negative. A hash of -1
    // becomes 2147483647, and 2147483647 % 6 = 1 picks the second pair.
    val palette = avatarGradients[(name.hashCode() and Int.MAX_VALUE) % avatarGradients.size]
    Box(
        modifier
            .size(size)
            .clip(CircleShape)
            .background(Brush.linearGradient(palette)),
        contentAlignment = Alignment.Center
    ) {
        // A blank name shows ?. The letter size tracks the avatar, so a 52 dp avatar gets 52 ×
        // 0.42 = 21.84 sp.
        Text(
            text = name.trim().firstOrNull()?.uppercase() ?: "?",
            color = Color.White,
            fontSize = (size.value * 0.42f).sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Adding or removing a pair changes the modulus, which reassigns the colours of nearly every name.
 */
private val avatarGradients = listOf(
    listOf(Color(0xFFE52B27), Color(0xFFFF6B6B)),
    listOf(Color(0xFF007AFF), Color(0xFF5AC8FA)),
    listOf(Color(0xFF34C759), Color(0xFF30D158)),
    listOf(Color(0xFFFF9500), Color(0xFFFFCC00)),
    listOf(Color(0xFF5856D6), Color(0xFFAF52DE)),
    listOf(Color(0xFF00BCD4), Color(0xFF64D2FF))
)

/** "HH:mm" for today's messages, "dd.MM" for older ones, in the device's time zone. */
private fun conversationTime(timestamp: Instant): String {
    // Both the message time and today's date use the same zone, so the comparison is between local
    // calendar dates.
    val zone = TimeZone.currentSystemDefault()
    val time = timestamp.toLocalDateTime(zone)
    val today = Clock.System.now().toLocalDateTime(zone).date
    // Dates are compared including their year, so a message from this day last year shows as
    // dd.MM. For example, 9:05 today gives 09:05, and 3 March of an earlier day gives 03.03.
    return if (time.date == today) {
        "${time.hour.toString().padStart(2, '0')}:${time.minute.toString().padStart(2, '0')}"
    } else {
        "${time.dayOfMonth.toString().padStart(2, '0')}.${time.monthNumber.toString().padStart(2, '0')}"
    }
}
