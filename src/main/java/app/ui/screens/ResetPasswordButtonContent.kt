/*
 * Fills a reset-password button row with a 16dp spinner while isLoading is true, otherwise with
 * the translated label, falling back to the raw key when no translation exists.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.StringResources

@Composable
fun RowScope.ResetPasswordButtonContent(isLoading: MutableState<Boolean>) {
    // Reading isLoading.value here makes this content recompose whenever the state flips.
    if (isLoading.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(16.dp),
            strokeWidth = 2.dp,
            color = AppColors.textPrimary
        )
    } else {
        Text(StringResources.translations["auth.email.reset_password"] ?: "auth.email.reset_password", color = AppColors.brandPrimary)
    }
}
