/*
 * Picks one of three bodies for a listings area from the showEmptyMessage flag and the items list:
 * placeholder skeleton rows, an empty-state call to action, or the scrollable list of rows. The
 * BoxScope receiver means it can only be called inside a Box, and the centered empty state fills
 * that Box. Taps go back to the caller through onItemClick, with the tapped item, and through
 * onPostAdClick from the empty-state button. No state is held here.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts

@Composable
fun BoxScope.PullToRefreshListings(showEmptyMessage: Boolean, items: List<String>, onItemClick: (String) -> Unit, onPostAdClick: () -> Unit) {
    // This check comes first, so an empty list with the flag set shows skeletons instead of the
    // empty message. A non-empty list ignores the flag and shows rows.
    if (showEmptyMessage && items.isEmpty()) {
        // Placeholder rows while the flag is set and there are no items yet
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // Always draws 12 placeholder rows, however many items arrive later.
            items(12) { SkeletonListingRow() }
        }
    } else if (items.isEmpty()) {
        // Reached only when items is empty and showEmptyMessage is false.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.padding(horizontal = 40.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "Здесь пока ничего нет",
                    color = AppColors.textTertiary(),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.defaultFontFamily
                )
                Text(
                    "Будьте первым!",
                    color = AppColors.textTertiary(),
                    fontSize = 15.sp,
                    fontFamily = AppFonts.defaultFontFamily
                )
                Spacer(modifier = Modifier.height(8.dp))
                // This button is the only action in the empty state, and it just calls
                // onPostAdClick; this code never changes items itself.
                Button(
                    onClick = onPostAdClick,
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.brandPrimary),
                    contentPadding = PaddingValues(horizontal = 32.dp, vertical = 14.dp)
                ) {
                    Text(
                        "Создать объявление",
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFonts.defaultFontFamily
                    )
                }
            }
        }
    } else {
        // The 100dp bottom padding lets the last row scroll up clear of that much space at the
        // bottom of the list.
        LazyColumn(
            contentPadding = PaddingValues(bottom = 100.dp)
        ) {
            // Rows carry no explicit key, so they are identified by position. The badge and rating
            // values are worked out from each item string when its row composes.
            items(items.size) { index ->
                val item = items[index]
                ModernListingRow(
                    item = item,
                    showVerifiedSellerBadge = shouldShowVerifiedSellerBadge(item),
                    showRatingBadge = shouldShowRatingBadge(item),
                    ratingStars = sourceRatingForRow(item),
                    onClick = { onItemClick(item) }
                )
            }
        }
    }
}
