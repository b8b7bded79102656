/*
 * Shows the fixed white, semibold, 16 sp label for the add-listing button; the RowScope receiver
 * means it can only be called inside a Row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
private fun RowScope.AddListingButtonText() {
    Text(
        text = "Добавить объявление",
        color = Color.White,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
    )
}
