/*
 * Renders the inside of an admin tab button: a centered, padded row holding the tab label and,
 * only when badgeCount is positive, a circular badge whose content is drawn by AdminTabLabel. The
 * selected flag switches the label to white and the badge to a translucent white fill; otherwise
 * theme colors are used.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

@androidx.compose.runtime.Composable
internal fun AdminTabButtonContent(label: String, badgeCount: Int, selected: Boolean) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            label,
            color = if (selected) Color.White else AppColors.textPrimary(),
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The badge is only shown when there is something to count
        if (badgeCount > 0) {
            Spacer(Modifier.width(8.dp))
            // Selected tabs get white at 20% alpha as the badge fill, and unselected ones use the
            // brand color; badgeCount and selected go on unchanged to AdminTabLabel.
            Surface(
                shape = CircleShape,
                color = if (selected) Color.White.copy(alpha = 0.2f) else AppColors.brandPrimary
            ) { AdminTabLabel(badgeCount, selected) }
        }
    }
}
