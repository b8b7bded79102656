/*
 * Serves as a send handler. In reply mode it passes replyTarget and the input text to onReply;
 * otherwise it passes the text to onSendPlain. Each path runs only when its permission flag is
 * true and then clears the input. If the current mode's flag is false, nothing is sent and the
 * text stays.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.calvatix.shared.models.Message

internal class SendMessageAction(
    private val isReplying: Boolean,
    private val canReply: Boolean,
    private val onReply: (Message, String) -> Unit,
    private val replyTarget: Message?,
    private val canSendPlain: Boolean,
    private val onSendPlain: (String) -> Unit,
    private val inputState: MutableState<TextFieldValue>
) : () -> Unit {
    override fun invoke() {
        if (isReplying && canReply) {
            // replyTarget must be non-null whenever isReplying and canReply are both true, or this
            // throws.
            onReply(replyTarget!!, inputState.value.text)
            inputState.value = TextFieldValue("")
        } else if (!isReplying && canSendPlain) {
            onSendPlain(inputState.value.text)
            inputState.value = TextFieldValue("")
        }
    }
}
