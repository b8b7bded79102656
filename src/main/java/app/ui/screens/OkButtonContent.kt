/*
 * Draws a fixed "OK" caption in the brand color for use inside a Row scope.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * Plain "OK" text with brand color.
 */
@Composable
fun RowScope.OkButtonContent() {
    // This text is literal and is not looked up in the translations.
    Text(
        text = "OK",
        color = AppColors.brandPrimary,
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold
    )
}
