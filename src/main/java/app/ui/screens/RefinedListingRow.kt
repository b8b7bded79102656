/*
 * Lays out one listing as a horizontal row: an optional cropped thumbnail, a weighted column with
 * the title and a location and age line, and an optional price on the right. The caller's
 * showImage and minPrice decide whether the thumbnail and the price appear. isHighlighted only
 * switches the thumbnail's background between dark and light. The age is taken from the system
 * clock at each composition.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.calvatix.shared.models.Listing
import app.theme.AppColors
import app.theme.AppFonts
import kotlinx.datetime.Clock

/** Detail row with optional image, title, location with relative time, and price. */
@Composable
fun RefinedListingRow(
    listing: Listing, 
    isHighlighted: Boolean, 
    showImage: Boolean,
    minPrice: Double? = null
) {
    Row(modifier = Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        if (showImage) {
            // Only the first image name is used; a null or empty list gives a null model, leaving
            // the tinted background as the visible box.
            val displayImage = listing.imageNames?.firstOrNull()
            AsyncImage(
                model = displayImage,
                contentDescription = null,
                modifier = Modifier.size(56.dp).clip(RoundedCornerShape(10.dp)).background(Color(if (isHighlighted) 0xFF2C2C2E else 0xFFF2F2F7)),
                contentScale = ContentScale.Crop
            )
            androidx.compose.foundation.layout.Spacer(Modifier.width(12.dp))
        }
        // weight(1f) gives the text column the width left after the image and price, so long
        // titles ellipsize after two lines instead of pushing the price out.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(listing.title, color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = AppFonts.defaultFontFamily, lineHeight = 20.sp, overflow = TextOverflow.Ellipsis, maxLines = 2)
            
            val displayLocation = listing.displayLocation
            
            val relativeTime = run {
                val duration = Clock.System.now() - listing.createdAt
                // Whole days win over hours: 50 hours shows "2 дн.", 90 minutes shows "1 ч.", and
                // anything under an hour, or a createdAt in the future, falls to the else label.
                when {
                    duration.inWholeDays > 0 -> "${duration.inWholeDays} дн."
                    duration.inWholeHours > 0 -> "${duration.inWholeHours} ч."
                    else -> "сейчас"
                }
            }
            
            Text("$displayLocation · $relativeTime", color = AppColors.textSecondary, fontSize = 13.sp, fontFamily = AppFonts.defaultFontFamily)
        }
        // When minPrice is null, zero or negative, nothing is drawn here, not even the spacer.
        minPrice?.let { p ->
            if (p > 0) {
                androidx.compose.foundation.layout.Spacer(Modifier.width(12.dp))
                // The price is truncated to an Int. Values of 10000 or more are shown in thousands
                // by integer division, so 12345.9 becomes "¥12k", while 9999 stays "¥9999".
                Text(
                    "¥" + p.toInt().let { if (it >= 10000) "${it / 1000}k" else it.toString() },
                    color = AppColors.brandPrimary, fontSize = 19.sp, fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.defaultFontFamily,
                    letterSpacing = (-0.5).sp
                )
            }
        }
    }
}
