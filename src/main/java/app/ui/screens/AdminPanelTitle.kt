/*
 * Draws the admin panel's section heading as a small, letter-spaced caption in the theme's
 * secondary text color, usable only inside a lazy list item.
 */
package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

@Composable
internal fun LazyItemScope.AdminPanelTitle() {
    Text(
        text = "ПАНЕЛЬ АДМИНИСТРАТОРА",
        modifier = Modifier.padding(start = 4.dp, top = 8.dp, bottom = 4.dp),
        color = AppColors.textSecondary(),
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.5.sp
    )
}
