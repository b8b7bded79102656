/*
 * Supplies row content for a button: one 17 sp semibold text label reading "Обновить", emitted
 * when the object is invoked inside a RowScope.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object UpdateButtonLambda {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "Обновить",
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
