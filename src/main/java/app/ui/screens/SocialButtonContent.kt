/*
 * Fills a button's Row with a status slot, a 12dp gap and a label. The slot shows a 20dp spinner
 * while loading and otherwise the caller's icon.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun androidx.compose.foundation.layout.RowScope.SocialButtonContent(
    isLoading: Boolean,
    iconSpinnerColor: Color,
    icon: @Composable () -> Unit,
    text: String
) {
    // The spinner and icon share one slot. The gap and label are drawn in both states.
    if (isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = iconSpinnerColor,
            strokeWidth = 2.dp
        )
    } else {
        icon()
    }
    Spacer(modifier = Modifier.width(12.dp))
    // With Color.Unspecified, Material3 Text falls back to its style color and then to the
    // surrounding content color, so the caller's button sets the label color.
    Text(
        text = text,
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        color = Color.Unspecified
    )
}
