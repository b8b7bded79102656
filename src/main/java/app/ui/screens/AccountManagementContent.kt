/*
 * Renders the account-deletion confirmation block. It shows a centered message, a prompt label,
 * and a single-line text field bound to the confirmText state supplied by the caller. The field
 * displays confirmText.value and sends edits through a remembered ReportSheetStateSetter, so the
 * caller reads what was typed from the same MutableState it passed in.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources
import app.ui.components.ReportSheetStateSetter

internal class AccountManagementContent(
    private val confirmText: MutableState<String>,
) {
    @Composable
    fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // If the translations map has no entry for this key, the raw key string is shown
            // instead.
            Text(
                text = StringResources.translations["profile.delete_account_message"] ?: "profile.delete_account_message",
                textAlign = TextAlign.Center,
            )

            Text(
                "Введите УДАЛИТЬ для подтверждения:",
                color = AppColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )

            OutlinedTextField(
                value = confirmText.value,
                onValueChange = remember { ReportSheetStateSetter(confirmText, 2) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = ComposableBlockOne(14),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = AppColors.textPrimary,
                    unfocusedTextColor = AppColors.textPrimary,
                    focusedBorderColor = if (confirmText.value == "УДАЛИТЬ") Color(0xFF34C759) else AppColors.brandPrimary,
                    unfocusedBorderColor = AppColors.textTertiary,
                ),
                shape = RoundedCornerShape(10.dp),
            )
        }
    }
}
