/*
 * Draws one report on a listing as a row: a thin accent stripe on the left, then a column with a
 * header line, the optional listing title and the optional comment. The header shows the caller's
 * icon and label in the accent colour, then the report's reason text. The creation date sits at
 * the right edge, formatted in the device's time zone. The caller chooses the colour, icon, label
 * and deleted styling.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.calvatix.shared.models.ListingReport
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * titleDeleted only restyles the listing title; it never hides it.
 */
@Composable
internal fun UserReportCard(
    report: ListingReport,
    accentColor: Color,
    icon: ImageVector,
    label: String,
    titleDeleted: Boolean
) {
    // IntrinsicSize.Min sizes the row to its content's minimum intrinsic height, so the stripe's
    // fillMaxHeight matches the text column's height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Left accent stripe
        Box(
            modifier = Modifier
                .width(4.dp)
                .fillMaxHeight()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(accentColor, accentColor.copy(alpha = 0.6f))
                    ),
                    shape = RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp)
                )
        )

        // weight(1f) gives the column all the width left after the 4 dp stripe.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top row: [Icon] label · reason  |  Date
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This group stays left while the date, across SpaceBetween, sits right; 6 dp
                // separates icon, label, dot and reason.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        tint = accentColor,
                        modifier = Modifier.size(14.dp)
                    )
                    Text(
                        text = label,
                        color = accentColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(text = "·", color = AppColors.textTertiary(), fontSize = 12.sp)
                    Text(
                        text = report.reasonText,
                        color = AppColors.textSecondary(),
                        fontSize = 12.sp
                    )
                }
                // The instant is converted in the device's current time zone, so the shown day can
                // differ between zones near midnight.
                val dt = report.createdAt.toLocalDateTime(TimeZone.currentSystemDefault())
                // Day and month are zero-padded to two digits, so day 5 of month 3 gives "05.03."
                // followed by the unpadded year.
                val reportDate =
                    "${dt.dayOfMonth.toString().padStart(2, '0')}.${dt.monthNumber.toString().padStart(2, '0')}.${dt.year}"
                Text(
                    text = reportDate,
                    color = AppColors.textTertiary(),
                    fontSize = 11.sp
                )
            }

            // Copying the value to a local lets the null check smart-cast it to String.
            val listingTitle = report.listingTitle
            if (listingTitle != null) {
                // One line with an ellipsis; a deleted title turns secondary-coloured and struck
                // through.
                Text(
                    text = listingTitle,
                    color = if (titleDeleted) AppColors.textSecondary() else AppColors.textPrimary(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textDecoration = if (titleDeleted) TextDecoration.LineThrough else TextDecoration.None,
                    modifier = Modifier.padding(top = 6.dp)
                )
            }

            // takeUnless turns a null, empty or blank comment into null, so nothing is drawn;
            // otherwise it appears in «» quotes, cut to one line.
            report.comment.takeUnless { it.isNullOrBlank() }?.let { comment ->
                Text(
                    text = "«$comment»",
                    color = AppColors.textTertiary(),
                    fontSize = 13.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        }
    }
}
