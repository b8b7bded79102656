/*
 * Renders a fixed warning block: a warning icon beside a column holding a heading and a longer
 * body paragraph. It takes no parameters and holds no state, so every call draws the same content,
 * and both texts are inline literals, not StringResources lookups.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

@Composable
internal fun AccountDeletionWarning() {
    // Top alignment keeps the icon level with the heading when the body wraps onto several lines.
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A null contentDescription makes accessibility services skip the icon and read only the
        // adjacent text.
        Icon(
            imageVector = Icons.Default.Warning,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColors.brandPrimary
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The heading shares the brand colour with the icon.
            Text(
                text = "\u0412\u043d\u0438\u043c\u0430\u043d\u0438\u0435",
                color = AppColors.brandPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            // The body uses a 20.sp line height on 14.sp text, about 1.43 times the font size, for
            // readable wrapped lines.
            Text(
                text = "\u0423\u0434\u0430\u043b\u0435\u043d\u0438\u0435 \u0430\u043a\u043a\u0430\u0443\u043d\u0442\u0430 \u043d\u0435\u043e\u0431\u0440\u0430\u0442\u0438\u043c\u043e. \u0412\u0441\u0435 \u0432\u0430\u0448\u0438 \u0434\u0430\u043d\u043d\u044b\u0435, \u043e\u0431\u044a\u044f\u0432\u043b\u0435\u043d\u0438\u044f \u0438 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f \u0431\u0443\u0434\u0443\u0442 \u0443\u0434\u0430\u043b\u0435\u043d\u044b \u043d\u0430\u0432\u0441\u0435\u0433\u0434\u0430.",
                color = AppColors.textSecondary,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        }
    }
}
