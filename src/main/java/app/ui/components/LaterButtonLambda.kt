/*
 * Supplies row content for a button: one secondary-colored 16 sp text label reading "Позже",
 * emitted when the object is invoked inside a RowScope.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.theme.AppColors

internal object LaterButtonLambda {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "Позже",
            color = AppColors.textSecondary,
            fontSize = 16.sp
        )
    }
}
