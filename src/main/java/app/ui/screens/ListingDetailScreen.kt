/*
 * Builds the listing detail screen in Compose as one Box: a scrolling list of the photo pager and
 * the listing details, with a top bar and, for non-owners, a bottom action bar layered above it.
 * ListingDetailScreen takes the listing, the favorite and owner flags and every callback, and
 * passes each one down to the piece that uses it. The only remembered state here is the pager's
 * page position inside ImageCarousel. isOwner picks the layout: owners get an edit button and no
 * bottom bar, and everyone else gets a report menu and the bottom bar. Labels come from
 * StringResources lookups.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources
import coil3.compose.AsyncImage

import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.VerificationStatus

/**
 * The bar fills the width and casts an 8 dp shadow so it reads as floating over the scrolled list;
 * the caller's modifier decides where it sits. The favorite flag and both actions go straight to
 * BottomActionBarContent.
 */
@Composable
fun BottomActionBar(isFavorite: Boolean, favoriteAction: () -> Unit, primaryAction: () -> Unit, modifier: Modifier) {
    Surface(modifier = modifier.fillMaxWidth(), color = AppColors.appBackground(), shadowElevation = 8.dp) {
        BottomActionBarContent(primaryAction = primaryAction, favoriteAction = favoriteAction, favorite = isFavorite)()
    }
}

/**
 * Photo pager 320 dp tall. An empty list shows a placeholder photo icon on the card color and
 * returns before any pager state is remembered. Otherwise each page shows one entry of images, in
 * list order.
 */
@Composable
fun ImageCarousel(images: List<String>) {
    if (images.isEmpty()) {
        Box(modifier = Modifier.fillMaxWidth().height(320.dp).background(AppColors.cardBackground()), contentAlignment = Alignment.Center) { Icon(Icons.Default.Photo, null, modifier = Modifier.size(48.dp), tint = AppColors.textTertiary()) }
        return
    }
    // The page count is read through a lambda, so it follows images.size when the list changes.
    val pagerState = rememberPagerState(pageCount = { images.size })
    Box(modifier = Modifier.height(320.dp), contentAlignment = Alignment.TopStart) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page -> ImageCarouselPage(images = images, page = page) }
        // A single image has nothing to swipe, so dots appear only for two or more images; e.g.
        // with 3 images there are 3 dots, and on page 1 the middle dot is opaque.
        if (images.size > 1) {
            // Page indicator dots, the current page fully opaque
            Row(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
                for (i in images.indices) {
                    Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(if (i == pagerState.currentPage) Color.White else Color.White.copy(alpha = 0.5f)))
                }
            }
        }
    }
}

/**
 * The rounded surface uses the same 14 dp shape and card color as SellerCard.
 */
@Composable
fun ListingContentCard(listing: Listing, subtitle: String, onShareClick: () -> Unit) {
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), color = AppColors.cardBackground()) {
        ListingContentCardContent(listing = listing, subtitle = subtitle, onShareClick = onShareClick)
    }
}

/**
 * Box draws its children in order, so the top bar and the bottom bar are painted over the list.
 */
@Composable
fun ListingDetailScreen(listing: Listing, isFavorite: Boolean, isOwner: Boolean, onBack: () -> Unit, onFavorite: () -> Unit, onShare: () -> Unit, onReport: () -> Unit, onPrimary: () -> Unit, onEdit: () -> Unit, modifier: Modifier = Modifier) {
    Box(modifier = Modifier.fillMaxSize().background(AppColors.appBackground()), contentAlignment = Alignment.TopStart) {
        // The bottom bar appears only for non-owners and overlays the list, so they get 120 dp of
        // bottom padding to scroll the last item clear of it; owners need only 24 dp.
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, if (isOwner) 24.dp else 120.dp)) {
            // Photos, then the seller card and the content card (title, share, price, description).
            item { ImageCarousel(listing.imageNames ?: emptyList()) }
            item { ListingDetailItem(listing, onShare) }
        }
        // The top bar sits outside the LazyColumn, so it stays fixed at the top while the photos
        // and details scroll beneath it.
        TopBarOverlay(isFavorite = isFavorite, isOwner = isOwner, onBack = onBack, onFavorite = onFavorite, onEdit = onEdit, onReport = onReport)
        if (!isOwner) {
            // Aligned to the Box's bottom center, over the space left by the list's bottom
            // padding.
            BottomActionBar(isFavorite = isFavorite, favoriteAction = onFavorite, primaryAction = onPrimary, modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}

/**
 * Wraps the seller body in the same rounded card surface as ListingContentCard.
 */
@Composable
fun SellerCard(listing: Listing) {
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), color = AppColors.cardBackground()) {
        SellerCardContent(listing = listing)
    }
}

@Composable
fun TopBarOverlay(isFavorite: Boolean, isOwner: Boolean, onBack: () -> Unit, onFavorite: () -> Unit, onEdit: () -> Unit, onReport: () -> Unit) {
    // SpaceBetween pushes the back button to the start and the edit or report control to the end.
    // The 50 dp top padding moves the whole row down from the top edge.
    Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 50.dp, end = 16.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // The translucent black circle keeps the white icon visible on any photo behind it.
        IconButton(onClick = onBack, modifier = Modifier.size(36.dp).background(Color.Black.copy(alpha = 0.3f), CircleShape)) { BackButtonIcon() }
        if (isOwner) {
            // Owners see a pill-shaped edit label instead of the report menu; the two never show
            // together.
            Surface(onClick = onEdit, shape = RoundedCornerShape(18.dp), color = Color.Black.copy(alpha = 0.3f)) { EditButtonContent() }
        } else {
            IconButton(onClick = onReport, modifier = Modifier.size(36.dp).background(Color.Black.copy(alpha = 0.3f), CircleShape)) { ReportButtonIcon() }
        }
    }
}

/** One page of the photo pager: the image cropped to fill. */
@Composable
fun ImageCarouselPage(images: List<String>, page: Int) {
    // page comes from the pager, which only asks for pages 0 until images.size, so the index stays
    // in range. Crop fills the page and cuts off any overflow instead of letterboxing.
    AsyncImage(
        model = images[page],
        contentDescription = null,
        modifier = Modifier.fillMaxSize().background(AppColors.cardBackground()),
        contentScale = ContentScale.Crop
    )
}

/** Seller card body: an initial avatar, the owner's name and whether the seller is verified. */
@Composable
fun SellerCardContent(listing: Listing) {
    // A null, empty or whitespace-only owner name falls back to the "listing.seller" label, so a
    // missing name still shows the generic label.
    val name = listing.ownerName?.takeIf { it.isNotBlank() } ?: StringResources.get("listing.seller")
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.size(44.dp).clip(CircleShape).background(AppColors.brandPrimary), contentAlignment = Alignment.Center) {
            // The avatar letter is the first character of name, uppercased; e.g. "seller" gives
            // "S".
            Text(name.take(1).uppercase(), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        }
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(name, color = AppColors.textPrimary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
            // Only VERIFIED shows the check badge; any other status, or null, shows just the name.
            if (listing.ownerVerificationStatus == VerificationStatus.VERIFIED) {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Default.CheckCircle, null, modifier = Modifier.size(14.dp), tint = AppColors.accentGreen)
                    Text(StringResources.get("listing.seller_verified"), color = AppColors.textSecondary(), fontSize = 13.sp)
                }
            }
        }
    }
}

/** Back arrow of the top bar overlay. */
@Composable
private fun BackButtonIcon() {
    // The content description gives screen readers a label for the arrow.
    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", modifier = Modifier.size(20.dp), tint = Color.White)
}

/** Owner's "edit" label of the top bar overlay. */
@Composable
private fun EditButtonContent() {
    // Reads the strings map directly and shows the key itself when the entry is missing, unlike
    // the StringResources.get calls above.
    Text(StringResources.strings["common.edit"] ?: "common.edit", modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
}

/** Menu icon of the top bar overlay; it opens the report sheet. */
@Composable
private fun ReportButtonIcon() {
    // The content description names the menu button for screen readers.
    Icon(Icons.Default.MoreVert, "Меню", modifier = Modifier.size(20.dp), tint = Color.White)
}
