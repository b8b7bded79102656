/*
 * Shows the favorites tab: a large translated title above a pull-to-refresh area that holds either
 * an empty-state message or a lazy list of listing cards. FavoritesScreen keeps its own refreshing
 * flag. A pull calls the caller's onRefresh and sets the flag, and the flag is cleared when a
 * different list arrives. A card tap passes through FavoritesList, which forwards the listing id
 * to onItemClick only when that id is non-null. Each translated string falls back to its own
 * lookup key when the translation is missing.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HeartBroken
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calvatix.shared.models.Listing
import app.ui.StringResources
import app.theme.AppColors
import app.ui.components.PriceView
import coil3.compose.AsyncImage

/**
 * The 100.dp bottom padding shifts the centered content upward, above the middle of the available
 * space.
 */
@Composable
fun EmptyFavoritesView() {
    Box(
        modifier = Modifier.fillMaxSize().padding(bottom = 100.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.padding(horizontal = 32.dp)
        ) {
            // The icon is decorative, so it has no content description; the two texts below carry
            // the meaning.
            Icon(
                imageVector = Icons.Default.HeartBroken,
                contentDescription = null,
                tint = AppColors.textTertiary,
                modifier = Modifier.size(48.dp)
            )
            // If the key is missing from translations, the key itself is shown, so a missing entry
            // appears as raw text rather than a blank.
            Text(
                text = StringResources.translations["favorites.empty_title"] ?: "favorites.empty_title",
                color = AppColors.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = StringResources.translations["favorites.empty_message"] ?: "favorites.empty_message",
                color = AppColors.textSecondary,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The whole card is clickable, and onClick takes no arguments, so the caller decides which listing
 * the tap refers to.
 */
@Composable
fun FavoriteListingCard(listing: Listing, onClick: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth().clickable { onClick.invoke() },
        shape = RoundedCornerShape(14.dp),
        color = AppColors.cardBackground
    ) {
        FavoriteListingCardContent(listing)
    }
}

/**
 * Card body: the first photo (or a photo icon), then title, price and location.
 */
@Composable
fun FavoriteListingCardContent(listing: Listing) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the first image name is used. A null list and an empty list both give null and fall
        // back to the photo icon.
        val imageUrl = listing.imageNames?.firstOrNull()
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(AppColors.appBackground),
            contentAlignment = Alignment.Center
        ) {
            if (imageUrl != null) {
                // The string goes straight to Coil as the model. Crop fills the 72dp square, and
                // the Box's clip trims the overflow to the rounded corners.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Icon(
                    imageVector = Icons.Default.Photo,
                    contentDescription = null,
                    tint = AppColors.textTertiary,
                    modifier = Modifier.size(28.dp)
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column all the width left after the 72dp image and the 12dp
        // spacer, so a long title or location ellipsizes instead of widening the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = listing.title,
                color = AppColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            PriceView(listing)
            Text(
                text = listing.displayLocation,
                color = AppColors.textSecondary,
                fontSize = 13.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
fun FavoritesList(favorites: List<Listing>, onItemClick: (String) -> Unit) {
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // A listing with a null id still renders, but tapping it does nothing, because let only
        // runs on a non-null id.
        items(favorites) { item ->
            FavoriteListingCard(
                listing = item,
                onClick = { item.id?.let(onItemClick) }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavoritesScreen(
    list: List<Listing>,
    onItemClick: (String) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The flag is set only by a pull and cleared only by the effect below, so it stays true until
    // the caller supplies a different list.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullState = rememberPullToRefreshState()

    // Keyed on the list: clears the refresh flag whenever new data arrives
    LaunchedEffect(list) {
        isRefreshing = false
    }

    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.appBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = StringResources.translations["favorites.title"] ?: "favorites.title",
            color = AppColors.textPrimary,
            fontSize = 34.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 20.dp).padding(top = 60.dp, bottom = 16.dp)
        )

        // Both steps run in the same callback: the caller's refresh starts first, then the flag is
        // set so the indicator keeps showing.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { onRefresh.invoke(); isRefreshing = true },
            state = pullState,
            modifier = Modifier.fillMaxSize()
        ) {
            // While refreshing, an empty list renders FavoritesList with no items rather than the
            // empty message, so the message does not flash under the spinner.
            if (list.isEmpty() && !isRefreshing) {
                EmptyFavoritesView()
            } else {
                FavoritesList(favorites = list, onItemClick = onItemClick)
            }
        }
    }
}
