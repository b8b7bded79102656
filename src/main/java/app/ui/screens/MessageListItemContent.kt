/*
 * Renders one chat message in a lazy list as a bubble, followed by a day-month-year separator when
 * the message starts a new calendar day. The message itself is read from messages by index. The
 * date and grouping checks look at messagesInOrder at the mirrored position size − 1 − index, so
 * both lists must hold the same messages in opposite order. The grouping result decides whether
 * the avatar and the metadata are shown.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calvatix.shared.models.Message
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** Content composable for message list items */
class MessageListItemContent(
  private val messages: List<Message>,
  private val messagesInOrder: List<Message>,
  private val currentUserId: String,
  private val chatId: String,
  private val onEditMessage: (Message) -> Unit,
  private val onDeleteMessage: (Message) -> Unit,
) {
  @Composable
  fun LazyItemScope.Content(index: Int) {
    val message = messages[index]
    // Mirrors the index: with 5 messages, index 0 maps to position 4, the last entry of
    // messagesInOrder.
    val reversedIndex = messagesInOrder.size - 1 - index
    val isMe = message.senderId == currentUserId

    // The first entry of messagesInOrder always gets a header. Any other message gets one only
    // when its local date, in the system time zone, differs from the date of the entry just before
    // it.
    val showDateHeader =
      if (reversedIndex == 0) {
        true
      } else {
        val currentDate =
          messagesInOrder[reversedIndex].timestamp.toLocalDateTime(TimeZone.currentSystemDefault())
            .date
        val prevDate =
          messagesInOrder[reversedIndex - 1].timestamp.toLocalDateTime(TimeZone.currentSystemDefault())
            .date
        !currentDate.equals(prevDate)
      }

    // A message ends its group when the next one comes from the other side
    // or more than two minutes later.
    val isLastInGroup =
      if (reversedIndex == messagesInOrder.size - 1) {
        true
      } else {
        val current = messagesInOrder[reversedIndex]
        val next = messagesInOrder[reversedIndex + 1]
        val isNextFromMe = next.senderId == currentUserId
        !((current.senderId == currentUserId) == isNextFromMe &&
          next.timestamp.epochSeconds - current.timestamp.epochSeconds <=
            120)
      }

    // Only other people's messages get an avatar, and only once per group.
    val showAvatar = !isMe && isLastInGroup
    val verticalArrangementValue: Arrangement.Vertical =
      Arrangement.Top
    val horizontalAlignmentValue: Alignment.Horizontal = Alignment.Start
    Column(
      verticalArrangement = verticalArrangementValue,
      horizontalAlignment = horizontalAlignmentValue,
    ) {
      // Editing is offered only for own messages that pass canEdit(), and deletion for any own
      // message. A null callback hides that action.
      MessageBubble(
        message = message,
        isMine = isMe,
        showAvatar = showAvatar,
        showMeta = isLastInGroup,
        senderName = chatId,
        onEdit = if (isMe && message.canEdit()) ({ onEditMessage(message) }) else null,
        onDelete = if (isMe) ({ onDeleteMessage(message) }) else null,
      )

      if (showDateHeader) {
        val msgDate = message.timestamp.toLocalDateTime(TimeZone.currentSystemDefault())
        // Day and month are zero-padded to two digits, so day 5 of month 3 becomes "05.03."
        // followed by the year.
        val dateStr =
          "${msgDate.dayOfMonth.toString().padStart(2, '0')}." +
            "${msgDate.monthNumber.toString().padStart(2, '0')}." +
            "${msgDate.year}"
        DateSeparator(modifier = Modifier.padding(vertical = 8.dp), text = dateStr)
      }
    }
  }
}
