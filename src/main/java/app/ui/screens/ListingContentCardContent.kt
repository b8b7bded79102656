/*
 * Renders the text body of a listing card as a vertical stack: a title with a share action, an
 * optional price with its period, the location, a caller-supplied subtitle and a line showing how
 * long ago the listing was published. Every value comes from the passed Listing except the
 * subtitle. The only outward effect is onShareClick, fired when the share row is tapped. The age
 * text is computed from the system clock during composition, so it only changes when this
 * composable recomposes.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.IosShare
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts
import app.ui.StringResources
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.PricePeriod
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@Composable
internal fun ListingContentCardContent(
    listing: Listing,
    subtitle: String,
    onShareClick: () -> Unit,
) {
    // Lookups below fall back to the key itself, so a missing translation shows the raw key rather
    // than nothing.
    val t = StringResources.translations
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the leftover width, which keeps the share row pinned
            // to the right edge.
            Text(listing.title, color = AppColors.textPrimary(), fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            // remember keeps one interaction source across recompositions, and indication = null
            // means the tap shows no ripple.
            val shareInteraction = remember { MutableInteractionSource() }
            Row(
                modifier = Modifier
                    .clickable(interactionSource = shareInteraction, indication = null) { onShareClick() }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon's accessibility label reuses the same translated text as the visible
                // label.
                Icon(Icons.Filled.IosShare, contentDescription = t["listing.share"] ?: "listing.share", modifier = Modifier.size(16.dp), tint = AppColors.textSecondary())
                Text(t["listing.share"] ?: "listing.share", color = AppColors.textSecondary(), fontSize = 13.sp, fontWeight = FontWeight.Medium, fontFamily = AppFonts.defaultFontFamily)
            }
        }
        // The price row appears only when priceAmount is non-null and above zero, so a zero or
        // negative price hides it entirely.
        listing.priceAmount?.let { amount ->
            if (amount > 0) {
                Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Whole amounts print with no decimals, e.g. 1500.0 gives ¥1500. Otherwise the
                    // amount is scaled by a million and rounded, and two decimals are cut from it.
                    // For 12.5, m is 12,500,000 and the result is "12.50". Digits past the second
                    // are dropped, not rounded: 3.456 gives "3.45".
                    Text("¥${if (amount % 1.0 == 0.0) amount.toInt().toString() else kotlin.math.round(amount * 1_000_000).toLong().let { m -> "${m / 1_000_000}.${(m / 10_000 % 100).toString().padStart(2, '0')}" }}",
                        color = AppColors.brandPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    // The period suffix is added only when pricePeriod is set.
                    listing.pricePeriod?.let { p ->
                        Text("/${when (p) { PricePeriod.HOUR->"час"; PricePeriod.DAY->"день"; PricePeriod.WEEK->"неделю"; PricePeriod.MONTH->"месяц" }}",
                            color = AppColors.textSecondary(), fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    }
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.LocationOn, contentDescription = null, modifier = Modifier.size(14.dp), tint = AppColors.textTertiary())
            Text(listing.displayLocation, color = AppColors.textTertiary(), fontSize = 13.sp)
        }
        Spacer(modifier = Modifier.height(4.dp))
        Text(subtitle, color = AppColors.textPrimary(), fontSize = 15.sp, lineHeight = 22.sp)
        Spacer(modifier = Modifier.height(12.dp))
        // The elapsed time is measured from createdAt to the current system instant.
        val elapsed = Clock.System.now() - listing.createdAt
        val ageDays = elapsed.inWholeDays
        val ageHours = elapsed.inWholeHours
        val ageMinutes = elapsed.inWholeMinutes
        // Branches are checked from the largest unit down, and each one truncates to whole units:
        // 90 minutes gives 1 hour. Anything under a minute, or a createdAt in the future, falls
        // through to the else branch.
        val timeText = when {
            ageDays > 30 -> {
                // Older listings show a calendar date in the device's time zone as day.month.year,
                // with no zero padding.
                val dt = listing.createdAt.toLocalDateTime(TimeZone.currentSystemDefault())
                "${dt.dayOfMonth}.${dt.monthNumber}.${dt.year}"
            }
            ageDays > 0 -> "$ageDays дн. назад"
            ageHours > 0 -> "$ageHours ч. назад"
            ageMinutes > 0 -> "$ageMinutes мин. назад"
            else -> "Только что"
        }
        // timeText is passed as the "time" value to the listing.published string.
        Text(StringResources.format("listing.published", mapOf("time" to timeText)), color = AppColors.textTertiary(), fontSize = 12.sp)
    }
}
