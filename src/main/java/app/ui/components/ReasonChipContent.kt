/*
 * Renders one report reason as a full-width row, with its icon text on the left and its label
 * beside it, both centred vertically. Only the label reacts to selection: its colour switches to
 * the brand colour and its weight rises from Medium to SemiBold.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/**
 * Content of a report reason chip: the reason's icon and its label, highlighted when [selected].
 */
class ReasonChipContent(
    val reason: ReportReason,
    val selected: Boolean,
) {
    /**
     * Defined as invoke, so a caller builds the instance from a reason and a selection flag and
     * then calls it like a function inside composable content.
     */
    @Composable
    operator fun invoke() {
        // Padding is 14 dp on every side, with a fixed 10 dp gap between the icon and the label.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 14.dp,
                    vertical = 14.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(
                10.dp,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                reason.icon,
                fontSize = 20.sp,
            )
            // maxLines = 1 stops a long label from wrapping, so it cannot add lines and grow the
            // row.
            Text(
                reason.label,
                color = if (selected) AppColors.brandPrimary else AppColors.textPrimary(),
                fontSize = 14.sp,
                fontWeight = if (selected) {
                    FontWeight.SemiBold
                } else {
                    FontWeight.Medium
                },
                maxLines = 1,
            )
        }
    }
}
