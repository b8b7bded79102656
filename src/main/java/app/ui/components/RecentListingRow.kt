/*
 * Renders one row in a list of recent listings: an optional thumbnail, a title with a subtitle of
 * category and age, and a price at the end, with a thin divider below. RecentListingRow derives
 * every value it shows from the Listing during composition and hands the price to PriceView.
 * PriceView draws nothing unless the listing has a positive price.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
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
import com.calvatix.shared.models.CategoryType
import com.calvatix.shared.models.FoodSubcategory
import com.calvatix.shared.models.HousingSubcategory
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.ListingsSubcategory
import com.calvatix.shared.models.WorkSubcategory
import app.theme.AppColors
import app.ui.StringResources
import kotlinx.datetime.Clock
import kotlin.time.Duration
import kotlin.time.DurationUnit

@Composable
fun PriceView(listing: Listing) {
    // A null price ends the composable early, so no price text is emitted at all.
    val amount = listing.priceAmount ?: return
    // The negated comparison also rejects NaN, as well as zero and negative amounts, so a minus
    // sign never reaches the formatter below.
    if (!(amount > 0.0)) return
    // Truncates any fraction: 1234567.8 becomes 1234567, which the chain below turns into
    // "7654321", then "765,432,1", then "¥1,234,567".
    val intAmount = amount.toInt()
    // Group digits in threes from the right, separated by commas
    val formatted = intAmount.toString()
        .reversed()
        .chunked(3)
        .joinToString(",")
        .reversed()
        .let { "¥$it" }
    Text(
        formatted,
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        color = AppColors.brandPrimary,
        letterSpacing = (-0.3).sp
    )
}

@Composable
fun RecentListingRow(
    listing: Listing,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val darkMode = isSystemInDarkTheme()

    // A null list and an empty list both count as having no image.
    val hasImage = listing.imageNames?.isNotEmpty() == true
    // The divider starts further in when a thumbnail is shown, and nearer the edge when it is not.
    val separatorStartPadding = if (hasImage) 72.dp else 20.dp

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clickable is applied before padding, so the padded area also responds to taps; the
        // divider sits outside this Row and does not.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (hasImage) {
                // Only the first image name is loaded. The background is applied after the clip,
                // so it fills the rounded square behind the image and shows whenever the picture
                // does not cover it.
                AsyncImage(
                    model = listing.imageNames?.firstOrNull(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(52.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color(if (darkMode) 0xFF2C2C2E else 0xFFF2F2F7)),
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.width(12.dp))
            }
            // Weight 1f gives the text column all the width the image and price leave, which keeps
            // the price at the row's end.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f)
            ) {
                val title = listing.title
                // Each inner when handles null plus every subcategory value, and its result is
                // used as a value, so adding an enum constant breaks compilation until a key is
                // added here.
                val baseCategory = when (listing.category) {
                    CategoryType.WORK -> StringResources.get(when (listing.workSubcategory) {
                        null -> "category.work"
                        WorkSubcategory.GIGS -> "category.work.gigs"
                        WorkSubcategory.POSITIONS -> "category.work.positions"
                        WorkSubcategory.RESUMES -> "category.work.resumes"
                    })
                    CategoryType.HOUSING -> StringResources.get(when (listing.housingSubcategory) {
                        null -> "category.housing"
                        HousingSubcategory.RENTING -> "category.housing.renting"
                        HousingSubcategory.LOOKING_FOR -> "category.housing.looking_for"
                    })
                    CategoryType.LISTINGS -> StringResources.get(when (listing.listingsSubcategory) {
                        null -> "category.listings"
                        ListingsSubcategory.SERVICES -> "category.listings.services"
                        ListingsSubcategory.BUYING -> "category.listings.buying"
                        ListingsSubcategory.SELLING -> "category.listings.selling"
                    })
                    CategoryType.FOOD -> StringResources.get(when (listing.foodSubcategory) {
                        null -> "category.food"
                        FoodSubcategory.RESTAURANTS -> "category.food.restaurants"
                        FoodSubcategory.HOMEMADE -> "category.food.homemade"
                    })
                }
                val categoryStr = baseCategory
                val createdAt = listing.createdAt
                // Time elapsed since the listing was created
                val duration: Duration = Clock.System.now() - createdAt

                // These conversions truncate, so 90 minutes yields minutes 90 and hours 1.
                val minutes = duration.toLong(DurationUnit.MINUTES)
                val hours = duration.toLong(DurationUnit.HOURS)
                val days = duration.toLong(DurationUnit.DAYS)
                // The first matching threshold wins: 90 minutes skips the first two cases and
                // gives "time_ago.hours" with count 1, and 3 days gives "time_ago.days". A
                // creation time in the future gives a negative duration, which falls under "just
                // now".
                val timeStr = when {
                    minutes < 1L -> StringResources.get("time_ago.just_now")
                    minutes < 60L -> StringResources.format("time_ago.minutes", mapOf("count" to minutes.toInt().toString()))
                    hours < 24L -> StringResources.format("time_ago.hours", mapOf("count" to hours.toInt().toString()))
                    days < 7L -> StringResources.format("time_ago.days", mapOf("count" to days.toInt().toString()))
                    else -> StringResources.get("time_ago.more_than_week")
                }
                val subtitle = categoryStr + " · " + timeStr

                // Long titles are cut off with an ellipsis after two lines, so the row's height
                // stays bounded.
                Text(
                    title,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = AppColors.textPrimary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    lineHeight = 20.sp
                )
                Text(
                    subtitle,
                    fontSize = 13.sp,
                    color = AppColors.textTertiary
                )
            }
            PriceView(listing)
        }

        HorizontalDivider(
            thickness = 0.5.dp,
            color = AppColors.brandSeparator,
            modifier = Modifier.padding(start = separatorStartPadding)
        )
    }
}
