package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HeartBroken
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calvatix.shared.models.Listing
import app.ui.StringResources
import app.theme.AppColors

/**
 * Shown in place of the list when there are no favourites; the icon has no content description
 * because the two texts carry the meaning.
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
            Icon(
                imageVector = Icons.Default.HeartBroken,
                contentDescription = null,
                tint = AppColors.textTertiary,
                modifier = Modifier.size(48.dp)
            )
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

@Composable
fun FavoritesList(list: List<Listing>, onItemClick: (Listing) -> Unit) {
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Each row captures its own item, so a tap reports the listing that was drawn, not one at
        // a shifted index.
        items(list) { item ->
            FavoriteListingCard(
                listing = item,
                onClick = { onItemClick.invoke(item) }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavoritesScreen(
    list: List<Listing>,
    onItemClick: (Listing) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Held with remember only, so the flag resets to false whenever the screen leaves and
    // re-enters composition.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullState = rememberPullToRefreshState()

    // Constant key: runs once when the screen enters composition
    LaunchedEffect(false) {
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

        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { onRefresh.invoke(); isRefreshing = true },
            state = pullState,
            modifier = Modifier.fillMaxSize()
        ) {
            // The empty view is held back while a refresh is in progress, so a pull on an empty
            // list keeps showing the list area instead of switching to the empty message
            // mid-refresh.
            if (list.isEmpty() && !isRefreshing) {
                EmptyFavoritesView()
            } else {
                FavoritesList(list = list, onItemClick = onItemClick)
            }
        }
    }
}
