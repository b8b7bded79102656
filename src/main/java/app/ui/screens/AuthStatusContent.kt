/*
 * Shows either the message held in status or, when status is null, a two-line prompt saying the
 * address in email is not yet confirmed. The lines sit in a start-aligned column with 12dp gaps.
 * Both states are read during composition, so writing either one elsewhere recomposes this text.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

@Composable
fun AuthStatusContent(status: MutableState<String?>, email: MutableState<String>) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
        // Null is the only value that brings back the prompt; any non-null string, even an empty
        // one, replaces it.
        if (status.value != null) {
            // Green when the message reports that something was sent
            Text(
                status.value!!,
                color = if (status.value!!.contains("отправлено")) Color(0xFF34C759) else Color.Red,
                fontSize = 15.sp
            )
        } else {
            Text(
                "Вы еще не подтвердили email " + email.value + ".",
                color = AppColors.textSecondary(),
                fontSize = 15.sp
            )
            Text(
                "Проверьте почту (включая папку Спам) и нажмите на ссылку подтверждения.",
                color = AppColors.textSecondary(),
                fontSize = 15.sp
            )
        }
    }
}
