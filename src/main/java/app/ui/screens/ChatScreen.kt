/*
 * Renders a chat about a listing. ChatScreen stacks a top bar, then either a message list or a
 * spinner while isLoading, then an input bar, and holds the one piece of shared state: the message
 * being edited. The list reports a message to edit through onEditMessage, MessageInputBar loads
 * that message's text into the field, and saving passes the id and new text to onReply before the
 * state goes back to null. A tap anywhere on the screen clears focus from the input field.
 * MessagesList reverses the messages into a reverse-layout LazyColumn, and MessageBubble draws one
 * message with its time and, on the user's own messages, a MessageStatusIcon.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calvatix.shared.models.Conversation
import com.calvatix.shared.models.Message
import com.calvatix.shared.models.MessageStatus
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import app.theme.AppColors
import app.ui.StringResources
import app.ui.components.ReportSheetStateSetter
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Chat screen: top bar, message list and message input bar.
 */
@Composable
fun ChatScreen(
  conversation: Conversation,
  messages: List<Message>,
  currentUserId: String,
  isLoading: Boolean,
  onSendPlain: (String) -> Unit,
  onReply: (String, String) -> Unit,
  onDeleteMessage: (String) -> Unit,
  onBack: () -> Unit,
  onOpenListing: (String) -> Unit,
  modifier: Modifier = Modifier
){
  // ── Resolve the OTHER participant ───────────────────────────────────────
  val otherUser = if (currentUserId == conversation.buyerId) {
    // When the current user is the buyer, the header names the listing owner; any other id, such
    // as the owner's, shows buyerName instead.
    conversation.listingOwnerName
  } else {
    conversation.buyerName
  }

  // ── State ───────────────────────────────────────────────────────────────
  val focusManager = LocalFocusManager.current
  // Holds the message being edited, or null when the input bar sends new messages. It is set from
  // the list and cleared after a save or a cancel. Because it lives in remember, it resets if
  // ChatScreen leaves the composition.
  val state = remember {
    mutableStateOf<Message?>(null)
  }

  // ── Layout ──────────────────────────────────────────────────────────────
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(AppColors.appBackground)
      .windowInsetsPadding(WindowInsets.statusBars)
      .imePadding()
      .pointerInput(Unit) { detectTapGestures { focusManager.clearFocus() } },
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Top bar
    ChatTopBar(
      title = conversation.listingTitle,
      price = conversation.listingPrice ?: "",
      ownerName = otherUser,
      onBack = onBack,
      onTitleClick = { onOpenListing(conversation.listingId) }
    )

    // Messages list
    if (isLoading) {
      // While loading, the spinner box takes the same weight(1f) slot as the list, so the input
      // bar stays at the bottom.
      Box(
        modifier = Modifier
          .weight(1f)
          .fillMaxWidth(),
        contentAlignment = Alignment.Center
      ) {
        CircularProgressIndicator(
          modifier = Modifier.size(32.dp),
          color = AppColors.brandPrimary
        )
      }
    } else {
      // chatId receives the other participant's name, not a conversation id. For a delete, only
      // the message id is passed upward.
      MessagesList(
        messages = messages,
        currentUserId = currentUserId,
        chatId = otherUser,
        onEditMessage = { msg -> state.value = msg },
        onDeleteMessage = { msg -> onDeleteMessage(msg.id) },
        modifier = Modifier.weight(1f)
      )
    }

    // Input bar
    MessageInputBar(
      onSendPlain = onSendPlain,
      editingMessage = state.value,
      onSendEdit = { msg, text ->
        onReply(msg.id, text)
        state.value = null
      },
      onCancelEdit = { state.value = null },
      modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars)
    )
  }
}

// ── Top bar: title + other participant's name ───────────────────────────

@Composable
fun ChatTopBar(
  title: String,
  price: String,
  ownerName: String,
  onBack: () -> Unit,
  onTitleClick: () -> Unit
) {
  // Lays out a back button on the left, then a weighted, clickable block with the trimmed title
  // over ownerName (each limited to one line) and a chevron. A tap anywhere in that block calls
  // onTitleClick, and a thin divider closes the bar.
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .background(AppColors.appBackground)
        .padding(vertical = 12.dp)
        .padding(horizontal = 4.dp),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      IconButton(
        onClick = onBack,
      ) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = AppColors.brandPrimary)
      }
      Row(
        modifier = Modifier
          .weight(1f)
          .clickable(onClick = onTitleClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
      ) {
        Column(
          horizontalAlignment = Alignment.CenterHorizontally,
          verticalArrangement = Arrangement.Top
        ) {
          Text(
            text = title.trim(),
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            color = AppColors.textPrimary,
            maxLines = 1
          )
          Text(
            text = ownerName,
            fontSize = 13.sp,
            color = AppColors.textTertiary,
            maxLines = 1
          )
        }
        Icon(
          imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
          contentDescription = null,
          modifier = Modifier.size(20.dp),
          tint = AppColors.textTertiary
        )
      }
      // Reserves a fixed 28 dp at the right end, after the weighted title block.
      Spacer(Modifier.size(28.dp))
    }
    HorizontalDivider(thickness = 0.5.dp, color = AppColors.brandSeparator)
  }
}

/**
 * Draws a centered pill-shaped label across the full width; the caller supplies the outer modifier
 * and the text.
 */
@Composable
fun DateSeparator(modifier: Modifier, text: String) {
  Box(
    modifier = modifier.fillMaxWidth(),
    contentAlignment = Alignment.Center
  ) {
    Text(
      text = text,
      modifier = Modifier
        .background(AppColors.cardBackground, CircleShape)
        .padding(horizontal = 12.dp, vertical = 6.dp),
      color = AppColors.textTertiary,
      fontSize = 12.sp,
      fontWeight = FontWeight.Medium
    )
  }
}

// ── Message bubble (own = right / other = left) ──────────────────────────

@Composable
fun MessageBubble(
  message: Message,
  isMine: Boolean,
  showAvatar: Boolean,
  showMeta: Boolean,
  senderName: String,
    onEdit: (() -> Unit)? ,
  onDelete: (() -> Unit)?
) {
  // Tracks whether this bubble's long-press menu is open. It can only become true through the
  // long-press handler, which exists only when hasMenu is true.
  val state = remember { mutableStateOf(false) }
  // A bubble with neither callback gets no long-press detector at all.
  val hasMenu = onEdit != null || onDelete != null

  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = if (isMine) Arrangement.End else Arrangement.Start,
    verticalAlignment = Alignment.Bottom
  ) {
    // Left gutter for other's messages: avatar or a spacer of the same size
    if (!isMine) {
      // Other people's messages always reserve a 28 dp gutter plus an 8 dp gap, so their bubbles
      // line up whether or not the avatar is shown.
      if (showAvatar) {
        GradientAvatar(name = senderName, size = 28.dp)
      } else {
        Spacer(Modifier.size(28.dp))
      }
      Spacer(Modifier.width(8.dp))
    }

    // Bubble + meta
    if (isMine) Spacer(Modifier.weight(1f).widthIn(min = 60.dp))

    // The weighted spacer before own bubbles, and the one after others' bubbles, pushes each
    // bubble to its side and keeps at least 60 dp free on the opposite side.
    Column(
      horizontalAlignment = if (isMine) Alignment.End else Alignment.Start,
      verticalArrangement = Arrangement.Top
    ) {
      Box(
        contentAlignment = Alignment.TopStart
      ) {
        // The bottom corner on the sender's side is the tail: 6 dp bottom-end for own messages, 6
        // dp bottom-start for others. All other corners are 18 dp.
        Box(
          modifier = Modifier
            .clip(
              RoundedCornerShape(
                topStart = 18.dp,
                topEnd = 18.dp,
                bottomEnd = if (isMine) 6.dp else 18.dp,
                bottomStart = if (isMine) 18.dp else 6.dp
              )
            )
            .background(
              if (isMine) {
                AppColors.brandPrimary
              } else {
                AppColors.cardBackground
              }
            )
            .then(
              if (hasMenu) {
                // pointerInput is keyed on Unit, so the detector is not restarted on
                // recomposition; it only sets the menu flag.
                Modifier.pointerInput(Unit) { detectTapGestures(onLongPress = { state.value = true }) }
              } else {
                Modifier
              }
            )
            .padding(horizontal = 14.dp, vertical = 10.dp),
          contentAlignment = Alignment.TopStart
        ) {
          // A non-null deletedAt replaces the text with a fixed notice in tertiary italic.
          // Otherwise own text is white on the brand color, and others' text uses the primary text
          // color.
          Text(
            text = if (message.deletedAt != null) "Сообщение удалено" else message.text,
            fontSize = 16.sp,
            color = when {
              message.deletedAt != null -> AppColors.textTertiary
              isMine -> Color.White
              else -> AppColors.textPrimary
            },
            fontStyle = if (message.deletedAt != null) FontStyle.Italic else FontStyle.Normal
          )
        }

        // The menu is anchored in the same Box as the bubble and closes when dismissed. Its items
        // come from MenuItemsContent, which receives the edit and delete callbacks and the open
        // flag.
        DropdownMenu(
          expanded = state.value,
          onDismissRequest = { state.value = false },
          containerColor = AppColors.cardBackground,
          shadowElevation = 8.dp,
          content = { MenuItemsContent(onEdit, onDelete, state, 0).invoke(this) }
        )
      }

      if (showMeta) {
        Row(
          modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // An edit marker comes before the time when editedAt is set.
          if (message.editedAt != null) {
            Text(
              text = "ред. ",
              fontSize = 11.sp,
              color = AppColors.textTertiary
            )
          }
          // The time is shown as HH:mm in the device's current time zone; each part is zero-padded
          // to two digits, so hour 9 and minute 5 become 09:05.
          val localDateTime = message.timestamp.toLocalDateTime(TimeZone.currentSystemDefault())
          Text(
            text = "${localDateTime.hour.toString().let {
              it.padStart(2, '0')
            }}:${
              localDateTime.minute.toString().let {
                it.padStart(2, '0')
              }
            }",
            fontSize = 11.sp,
            color = AppColors.textTertiary
          )
          // The delivery status appears only on the user's own messages.
          if (isMine) {
            Spacer(Modifier.width(4.dp))
            MessageStatusIcon(
              status = message.status,
              isRead = message.isRead
            )
          }
        }
      }
    }

    if (!isMine) Spacer(Modifier.weight(1f).widthIn(min = 60.dp))
  }
}

// ── Message input bar (rounded input + circular send button) ────────────

@Composable
fun MessageInputBar(
  onSendPlain: (String) -> Unit,
  editingMessage: Message?,
  onSendEdit: (Message, String) -> Unit,
  onCancelEdit: () -> Unit,
  modifier: Modifier
) {
  // Holds the field text together with its selection. This function never clears it when editing
  // ends, because the effect below does nothing for null.
  val state = remember {
    mutableStateOf(TextFieldValue(""))
  }

    // Focus handle attached to the text field below; it is used to focus the field when an edit
    // starts.
    val effect = remember {
      FocusRequester()
    }

  // Runs each time editingMessage changes; a null value leaves the field as it is.
  LaunchedEffect(editingMessage) {
    // The cursor goes to the end of the draft text; a requester not attached yet is ignored.
    if (editingMessage != null) {
      state.value = TextFieldValue(text = editingMessage.text, selection = TextRange(editingMessage.text.length))
      try { effect.requestFocus() } catch (e: Exception) {}
    }
  }

  val isEditing = editingMessage != null
  val isBlank = state.value.text.isBlank()
  val hasText = !isBlank
  // Saving an edit needs non-blank text that differs from the original. With the original "hi",
  // both "hi" and "   " keep the button disabled, while "hi!" enables it. A plain send only needs
  // non-blank text.
  val canSaveEdit = isEditing && hasText && state.value.text != editingMessage?.text
  val sendEnabled = if (isEditing) canSaveEdit else hasText

  Column(
    modifier = modifier
      .fillMaxWidth()
      .background(AppColors.appBackground),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    HorizontalDivider(thickness = 0.5.dp, color = AppColors.brandSeparator)

    // Edit banner (slide animation)
    AnimatedVisibility(
      visible = isEditing,
      enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
      exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
    ) {
      // Shown only while editing; the banner receives the cancel callback and the field state.
      EditingMessageBar(editingMessage, onCancelEdit, state)
    }

    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 12.dp, vertical = 10.dp),
      horizontalArrangement = Arrangement.spacedBy(10.dp),
      verticalAlignment = Alignment.Bottom
    ) {
      // Text input
      Box(
        modifier = Modifier
          .weight(1f)
          .clip(RoundedCornerShape(22.dp))
          .background(AppColors.cardBackground)
          .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.TopStart
      ) {
        // Every change goes through ReportSheetStateSetter, which receives the field state cast to
        // MutableState<Any?>.
        BasicTextField(
          value = state.value,
          onValueChange = ReportSheetStateSetter(state.let { it as MutableState<Any?> }, 15),
          modifier = Modifier
            .fillMaxWidth()
            .focusRequester(effect),
          textStyle = TextStyle(
            color = AppColors.textPrimary,
            fontSize = 16.sp
          ),
          cursorBrush = SolidColor(AppColors.brandPrimary),
          decorationBox = { innerTextField ->
            // ScreenSlotLambda kind 0: the placeholder is drawn under the field while it is empty.
            if (state.value.text.isEmpty()) {
              // The placeholder checks isEmpty while sending checks isBlank, so a field holding
              // only spaces hides the placeholder yet keeps the send button disabled.
              Text(StringResources.t("messages.start_conversation"), color = AppColors.textTertiary, fontSize = 16.sp)
            }
            innerTextField()
          }
        )
      }

      // Circular send/save
      val sendColor = if ((isEditing && canSaveEdit) || (!isEditing && hasText)) {
        AppColors.brandPrimary
      } else {
        AppColors.textTertiary.copy(alpha = 0.5f)
      }
      // SendMessageAction receives every flag, both callbacks, the message being edited and the
      // field state, and builds the click handler from them. The button itself stays disabled
      // unless sendEnabled is true.
      IconButton(
        onClick = SendMessageAction(
          isEditing,
          canSaveEdit,
          onSendEdit,
          editingMessage,
          hasText,
          onSendPlain,
          state
        ),
        modifier = Modifier
          .size(40.dp)
          .clip(CircleShape)
          .background(sendColor),
        enabled = sendEnabled
      ) {
        // Shows a check icon while editing and an up arrow otherwise, each with its own content
        // description.
        Icon(
          imageVector = if (isEditing) Icons.Default.Check else Icons.Default.ArrowUpward,
          contentDescription = if (isEditing) "Сохранить" else "Отправить",
          modifier = Modifier.size(22.dp),
          tint = Color.White
        )
      }
    }
  }
}

// ── Status icon (progress / error / single check / double check) ─────────

@Composable
fun MessageStatusIcon(status: MessageStatus, isRead: Boolean) {
  // The branches are tried in order, so SENDING and FAILED win even when isRead is true; for
  // example, FAILED with isRead true still shows the red error icon.
  val iconSize = 14.dp
  val readColor = Color(0xFF4FC3F7)
  when {
    status == MessageStatus.SENDING -> {
      CircularProgressIndicator(
        modifier = Modifier.size(iconSize),
        color = AppColors.textTertiary,
        strokeWidth = 1.5.dp
      )
    }

    status == MessageStatus.FAILED -> {
      Icon(
        imageVector = Icons.Default.Error,
        contentDescription = "Failed",
        modifier = Modifier.size(iconSize),
        tint = Color(0xFFE57373)
      )
    }

    // For an unread message whose status is not READ, DELIVERED shows a gray double check and any
    // other status a single gray check.
    !isRead && status != MessageStatus.READ -> {
      if (status == MessageStatus.DELIVERED) {
        Icon(
          imageVector = Icons.Default.DoneAll,
          contentDescription = "Delivered",
          modifier = Modifier.size(iconSize),
          tint = AppColors.textTertiary
        )
      } else {
        Icon(
          imageVector = Icons.Default.Check,
          contentDescription = "Sent",
          modifier = Modifier.size(iconSize),
          tint = AppColors.textTertiary
        )
      }
    }

    else -> {
      // Reached when isRead is true or the status is READ; it shows a double check in the
      // light-blue read color.
      Icon(
        imageVector = Icons.Default.DoneAll,
        contentDescription = "Read",
        modifier = Modifier.size(iconSize),
        tint = readColor
      )
    }
  }
}

// ── Messages list ─────────────────────────────────────────────────────────

@Composable
fun MessagesList(
  messages: List<Message>,
  currentUserId: String,
  chatId: String,
  onEditMessage: (Message) -> Unit,
  onDeleteMessage: (Message) -> Unit,
  modifier: Modifier
) {
  val listState = rememberLazyListState()
  // Recomputed only when messages changes. Item 0 is the last element of messages, and
  // reverseLayout draws it at the bottom, so the list is anchored there.
  val reversed = remember(messages) { messages.reversed() }

  // Keyed on the count, so adding or removing a message scrolls back to the bottom item, while a
  // change that keeps the count, such as 4 to 4, does not.
  LaunchedEffect(messages.size) {
    if (messages.isNotEmpty()) listState.animateScrollToItem(0)
  }

  // The items come from ScreenActionLambda, which receives both the reversed and the original
  // lists along with the user id, chatId and both callbacks.
  LazyColumn(
    modifier = modifier.fillMaxWidth(),
    state = listState,
    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
    reverseLayout = true,
    verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Bottom),
    content = ScreenActionLambda(
      reversed,
      messages,
      currentUserId,
      chatId,
      onEditMessage,
      onDeleteMessage,
      2
    )
  )
}
