/*
 * Shows a bar while a message is being edited: an accent stripe, a heading, a one-line preview of
 * the message text and a close button. The caller owns both the edited message and the input field
 * state. Closing calls onClose and then clears that shared field, so one tap resets both.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calvatix.shared.models.Message
import app.theme.AppColors

@Composable
fun AnimatedVisibilityScope.EditingMessageBar(
    message: Message?,
    onClose: () -> Unit,
    editText: MutableState<TextFieldValue>
) {
    // A null message means nothing is being edited, so nothing is composed and the bar takes no
    // space. The AnimatedVisibilityScope receiver means it can only be called inside
    // AnimatedVisibility content.
    if (message != null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.cardBackground())
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Accent stripe on the left edge of the bar
            Box(
                modifier = Modifier
                    .width(2.dp)
                    .height(32.dp)
                    .clip(RoundedCornerShape(1.dp))
                    .background(AppColors.brandPrimary)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Weight 1f gives the column all the width left after the stripe, the spacer and the
            // 32 dp button. A long preview is therefore cut off instead of pushing the close
            // button out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Редактирование",
                    color = AppColors.brandPrimary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
                // The preview is held to one line ending in an ellipsis, so the bar keeps the same
                // height whatever the message length.
                Text(
                    text = message.text,
                    color = AppColors.textSecondary(),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Closing runs onClose, then empties the input text (DismissOrConfirmClick kind 5).
            IconButton(
                onClick = { onClose(); editText.value = TextFieldValue("") },
                modifier = Modifier.size(32.dp)
            ) {
                // The content description is what accessibility services read for this icon-only
                // button. The 20 dp icon sits inside the 32 dp touch target.
                Icon(Icons.Default.Close, "Отменить редактирование", Modifier.size(20.dp), tint = AppColors.textTertiary())
            }
        }
    }
}
