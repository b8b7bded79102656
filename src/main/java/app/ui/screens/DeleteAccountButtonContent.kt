/*
 * Renders the inside of a delete-account button row. While loading it shows a small spinner in the
 * brand color; otherwise it shows the confirmation label.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.StringResources

internal class DeleteAccountButtonContent(
    private val loading: Boolean,
    private val highlighted: Boolean
) {
    @Composable
    operator fun RowScope.invoke() {
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), color = AppColors.brandPrimary, strokeWidth = 2.dp)
        } else {
            // The label uses the brand color only when highlighted is true. Otherwise it uses the
            // tertiary text color.
            Text(text = StringResources["profile.delete_account_confirm"], color = if (highlighted) AppColors.brandPrimary else AppColors.textTertiary())
        }
    }
}
