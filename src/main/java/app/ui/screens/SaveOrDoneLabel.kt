/*
 * Draws the accent-colored text of a row action, choosing the save label when isSave is true and
 * the done label otherwise.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppColors

class SaveOrDoneLabel(private val isSave: Boolean) {
    @Composable
    operator fun RowScope.invoke() {
        // Both labels are fixed literals, not translations.
        val label = if (isSave) "Сохранить" else "Готово"
        Text(
            text = label,
            color = AppColors.accent(),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
