/*
 * Renders one category's listing screen: a header with back and add actions, a search field, then
 * either a tab strip driving a horizontal pager or a single refreshable list of listing cards. The
 * caller supplies the listings, the loading flag and the callbacks, while the screen keeps the
 * search text, a focus flag and a FilterState itself. The list is narrowed in two remembered
 * stages, first by text, then by price, age and sort order. Row taps become id callbacks,
 * pull-to-refresh forwards to onRefresh, and the empty state offers the add action. Helpers at the
 * end format prices and relative ages for the rows.
 */
package app.ui.screens

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts
import app.ui.StringResources
import app.ui.components.FilterState
import com.calvatix.shared.models.CategoryType
import com.calvatix.shared.models.Listing
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours

/**
 * Category detail screen with refined header, search bar, filter bar, listing rows, and segmented tabs.
 */
@Composable
fun CategoryDetailScreen(
    type: CategoryType,
    listings: List<Listing>,
    isLoading: Boolean,
    onBack: () -> Unit,
    onAddClick: () -> Unit,
    onListingClick: (String) -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Rows report the listing; the caller navigates by its id.
    val onRowClick: (Listing) -> Unit = { listing -> listing.id?.let(onListingClick) }
    // Tab labels per category: three for WORK and LISTINGS, two for HOUSING and FOOD. Because the
    // when is used as a value, it must have a branch for every CategoryType value.
    val tabs = when (type) {
        CategoryType.WORK -> listOf(
            StringResources["category.work.gigs"],
            StringResources["category.work.positions"],
            StringResources["category.work.resumes"]
        )
        CategoryType.HOUSING -> listOf(
            StringResources["category.housing.looking_for"],
            StringResources["category.housing.renting"]
        )
        CategoryType.LISTINGS -> listOf(
            StringResources["category.listings.selling"],
            StringResources["category.listings.buying"],
            StringResources["category.listings.services"]
        )
        CategoryType.FOOD -> listOf(
            StringResources["category.food.restaurants"],
            StringResources["category.food.homemade"]
        )
    }
    // hasTabs chooses between the pager layout and the single-list layout further down.
    val hasTabs = tabs.isNotEmpty()

    // Screen-local state held by remember: it survives recomposition but starts over, with an
    // empty query and a default FilterState, when the screen leaves composition.
    var searchQuery by remember { mutableStateOf("") }
    var isSearchFocused by remember { mutableStateOf(false) }
    var filterState by remember { mutableStateOf(FilterState()) }

    // First stage, recomputed only when the listings or the query change. A blank query, including
    // one of only spaces, returns the list unchanged. Otherwise a listing stays if the query
    // appears, ignoring case, in its title, its description (a null description never matches) or
    // its display location; the query "bike" keeps a listing titled "Kids Bike".
    val searchFiltered = remember(listings, searchQuery) {
        if (searchQuery.isBlank()) listings
        else listings.filter { listing ->
            listing.title.contains(searchQuery, ignoreCase = true) ||
                    (listing.description?.contains(searchQuery, ignoreCase = true) ?: false) ||
                    listing.displayLocation.contains(searchQuery, ignoreCase = true)
        }
    }

    // Second stage, keyed on the text result and the whole FilterState, so any filter change
    // reruns price, date and sort together.
    val filteredListings = remember(searchFiltered, filterState) {
        // Filter by price
        var result = searchFiltered
        // Bounds arrive as text. Empty or non-numeric input becomes null and means no bound on
        // that side.
        val min = filterState.priceMin.toDoubleOrNull()
        val max = filterState.priceMax.toDoubleOrNull()
        // Once at least one bound is set, listings with no price are dropped and both bounds are
        // inclusive. For example, min "100" with max "" keeps prices 100 and 150 and drops 99 and
        // any null price.
        if (min != null || max != null) {
            result = result.filter { listing ->
                val price = listing.priceAmount ?: return@filter false
                val minOk = min == null || price >= min
                val maxOk = max == null || price <= max
                minOk && maxOk
            }
        }

        // Filter by date range
        val cutoff = when (filterState.dateRange) {
            // The cutoff is read from the clock when this block runs, so it stays fixed until the
            // listings, query or filters change. DAY reaches back 24 hours, WEEK 7 days and MONTH
            // 30 days from that moment.
            app.ui.components.DateRange.ANY_TIME -> null
            app.ui.components.DateRange.DAY -> Clock.System.now().minus(24.hours)
            app.ui.components.DateRange.WEEK -> Clock.System.now().minus(7.days)
            app.ui.components.DateRange.MONTH -> Clock.System.now().minus(30.days)
        }
        // A listing created exactly at the cutoff is kept.
        if (cutoff != null) {
            result = result.filter { it.createdAt >= cutoff }
        }

        // Sort
        result = when (filterState.sortOption) {
            // Kotlin's sortedBy is stable, so listings with equal keys keep their search order. In
            // the price sorts a null price compares lowest, so unpriced listings come first under
            // PRICE_ASC and last under PRICE_DESC.
            app.ui.components.SortOrder.DATE_DESC -> result.sortedByDescending { it.createdAt }
            app.ui.components.SortOrder.DATE_ASC -> result.sortedBy { it.createdAt }
            app.ui.components.SortOrder.PRICE_ASC -> result.sortedBy { it.priceAmount }
            app.ui.components.SortOrder.PRICE_DESC -> result.sortedByDescending { it.priceAmount }
        }

        result
    }

    // Everything stacks from the top: header, search bar, then the layout chosen by hasTabs takes
    // the rest of the height.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.appBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val categoryTitle = when (type) {
            CategoryType.WORK -> StringResources["category.work"]
            CategoryType.HOUSING -> StringResources["category.housing"]
            CategoryType.LISTINGS -> StringResources["category.listings"]
            CategoryType.FOOD -> StringResources["category.food"]
        }
        // The header pads for the status bar itself, so this column adds no top inset.
        RefinedCategoryHeader(
            title = categoryTitle,
            onBack = onBack,
            onAddClick = onAddClick
        )

        // Search bar below header
        RefinedSearchBar(
            query = searchQuery,
            onQueryChange = { searchQuery = it },
            isFocused = isSearchFocused,
            onFocusChange = { isSearchFocused = it },
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp)
        )

        if (hasTabs) {
            // The page count lambda reads tabs.size, so the pager has exactly one page per tab
            // label.
            val pagerState = rememberPagerState(pageCount = { tabs.size })
            val coroutineScope = rememberCoroutineScope()
            // Reading currentPage here makes the tab strip follow swipes as well as taps: a swipe
            // changes the page, triggers recomposition and moves the highlight.
            val current = pagerState.currentPage

            // A tab tap only asks the pager to animate, and the selected index comes back through
            // pagerState, so tabs and pages cannot disagree. The launch needs the remembered scope
            // because animateScrollToPage suspends.
            RefinedSegmentedTabs(
                tabs = tabs,
                selectedIndex = current,
                onTabSelected = { index ->
                    coroutineScope.launch { pagerState.animateScrollToPage(index) }
                },
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp)
            )

            // Filter bar
            if (type != CategoryType.FOOD) {
                // A filter change replaces filterState, which invalidates filteredListings and so
                // refreshes every page at once. FOOD gets no filter bar in this layout, so its
                // list uses filterState as it stands, which starts as the default FilterState().
                app.ui.components.IOSFilterBar(
                    filterState = filterState,
                    onFilterChange = { filterState = it }
                )
            }

            // Each page receives the same filteredListings and its index; CategoryListingsPage keeps
            // the listings of the page's subcategory.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                CategoryListingsPage(
                    listings = filteredListings,
                    categoryType = type,
                    isLoading = isLoading,
                    onItemClick = onRowClick,
                    onRetry = onRefresh,
                    onEmptyAction = onAddClick,
                    page = page
                )
            }
        } else {
            // The same filter bar as in the tabbed layout, shown here for every category.
            app.ui.components.IOSFilterBar(
                filterState = filterState,
                onFilterChange = { filterState = it }
            )

            // Single-list path: the filtered listings are shown as one list with no page split.
            RefinedListingsContent(
                listings = filteredListings,
                isLoading = isLoading,
                onListingClick = onRowClick,
                onRefresh = onRefresh,
                onAddClick = onAddClick
            )
        }
    }
}

/** Refined category header: back button + title + add button with rounded icon background. */
@Composable
private fun RefinedCategoryHeader(
    title: String,
    onBack: () -> Unit,
    onAddClick: () -> Unit
) {
    // The background is applied before the status-bar padding, so it also fills behind the status
    // bar. The three children are aligned separately inside the Box, which keeps the title centred
    // on the full width whatever the button sizes.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.appBackground)
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(horizontal = 8.dp, vertical = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Back button — 44dp touch target
        IconButton(
            onClick = onBack,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(44.dp)
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Default.ArrowBack,
                contentDescription = "Back"
            )
        }

        // Title — centered
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = AppColors.textPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.defaultFontFamily,
            maxLines = 1
        )

        // Add button — rounded icon background
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(36.dp)
                .clip(CircleShape)
                .background(AppColors.brandPrimary.copy(alpha = 0.1f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onAddClick
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon is 20dp inside a 36dp circle. The circle itself is the tap target, and with
            // indication set to null it shows no ripple when pressed.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "Add",
                modifier = Modifier.size(20.dp),
                tint = AppColors.brandPrimary
            )
        }
    }
}

/** Refined horizontal listing row card. */
@Composable
internal fun RefinedListingRow(listing: Listing, onClick: () -> Unit) {
    // Card colours follow the system theme rather than an app setting. Dark mode uses a fixed
    // near-black card lifted by tonal elevation; light mode uses a white card with a 1dp shadow
    // instead.
    val isDark = isSystemInDarkTheme()
    val cardBg = if (isDark) Color(0xFF1C1C1E) else Color.White
    // A null image list and an empty one both count as no image.
    val hasImage = !listing.imageNames.isNullOrEmpty()
    val priceAmount = listing.priceAmount

    Surface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        shape = RoundedCornerShape(14.dp),
        color = cardBg,
        tonalElevation = if (isDark) 2.dp else 0.dp,
        shadowElevation = if (isDark) 0.dp else 1.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Image placeholder or first letter
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppColors.textTertiary.copy(alpha = 0.1f)),
                contentAlignment = Alignment.Center
            ) {
                // The 72dp tile shows the title's first character in upper case; an empty title
                // leaves the tile blank.
                if (hasImage) {
                    Text(
                        text = listing.title.take(1).uppercase(),
                        color = AppColors.textTertiary,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    Text(
                        text = listing.title.take(1).uppercase(),
                        color = AppColors.textTertiary,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            Spacer(Modifier.width(12.dp))

            // Content
            Column(modifier = Modifier.weight(1f)) {
                // Title
                Text(
                    text = listing.title,
                    color = AppColors.textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.defaultFontFamily,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )

                Spacer(Modifier.height(6.dp))

                // Price + Location
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A listing with no price is labelled with the common.free string in the
                    // success colour. Any price, including 0.0, goes through formatAsPrice, so 0.0
                    // shows as ¥0.
                    if (priceAmount != null) {
                        Text(
                            text = priceAmount.formatAsPrice(),
                            color = AppColors.brandPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    } else {
                        Text(
                            text = StringResources["common.free"],
                            color = AppColors.success,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    Spacer(Modifier.width(6.dp))

                    Text(
                        text = "·",
                        color = AppColors.textTertiary.copy(alpha = 0.4f),
                        fontSize = 14.sp
                    )

                    Spacer(Modifier.width(6.dp))

                    // weight(1f) gives the location only the width left after the price and the
                    // dot, so a long location is cut with an ellipsis rather than pushing the
                    // price out of the row.
                    Text(
                        text = listing.displayLocation,
                        color = AppColors.textTertiary,
                        fontSize = 15.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f)
                    )
                }

                Spacer(Modifier.height(2.dp))

                // Date
                Text(
                    text = listing.createdAt.formatTimeAgo(),
                    color = AppColors.textTertiary.copy(alpha = 0.7f),
                    fontSize = 12.sp
                )
            }
        }
    }
}

/** Refined content area with PullToRefreshBox + LazyColumn. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RefinedListingsContent(
    listings: List<Listing>,
    isLoading: Boolean,
    onListingClick: (Listing) -> Unit,
    onRefresh: () -> Unit,
    onAddClick: () -> Unit
) {
    // A local refresh flag, so the spinner can appear as soon as the user pulls, before the caller
    // has switched isLoading on.
    val isRefreshing = remember { mutableStateOf(false) }
    val refreshState = rememberPullToRefreshState()

    // Whenever isLoading changes, the local flag is overwritten with it, so the caller's loading
    // state has the last word: true shows the indicator and false hides it.
    LaunchedEffect(isLoading) { isRefreshing.value = isLoading }

    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = {
            isRefreshing.value = true
            onRefresh()
        },
        state = refreshState,
        modifier = Modifier.fillMaxSize()
    ) {
        // The empty state appears only once loading has finished. An empty list during loading
        // renders a LazyColumn with no rows under the indicator.
        if (listings.isEmpty() && !isLoading) {
            RefinedEmptyState(
                icon = Icons.Default.Inbox,
                title = StringResources["common.no_listings"],
                actionText = StringResources["common.create_first"],
                onAction = onAddClick
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp)
            ) {
                // Rows are keyed by listing id, so they keep their identity when filtering or
                // sorting reorders them. A listing without an id falls back to its hashCode as the
                // key.
                items(listings, key = { it.id ?: it.hashCode() }) { listing ->
                    RefinedListingRow(listing = listing, onClick = { onListingClick(listing) })
                }
            }
        }
    }
}

/** Refined search bar with rounded background. */
@Composable
private fun RefinedSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    isFocused: Boolean,
    onFocusChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // A fixed 40dp pill holding the icon, the text field in the remaining width, and a clear icon
    // that exists only while there is text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.textTertiary.copy(alpha = 0.08f))
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = AppColors.textTertiary
        )

        Spacer(Modifier.width(8.dp))

        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .weight(1f),
            textStyle = TextStyle(
                color = AppColors.textPrimary,
                fontSize = 16.sp,
                fontFamily = AppFonts.defaultFontFamily
            ),
            singleLine = true,
            cursorBrush = SolidColor(AppColors.brandPrimary),
            decorationBox = { innerTextField ->
                if (query.isEmpty()) {
                    // The hint is drawn in the decoration box only while the query is empty. The
                    // real text field is drawn after it, so typed text sits on top.
                    Text(
                        text = StringResources["nav.search"],
                        color = AppColors.textTertiary.copy(alpha = 0.5f),
                        fontSize = 16.sp
                    )
                }
                innerTextField()
            }
        )

        // Clear button
        if (query.isNotEmpty()) {
            // Clearing goes through onQueryChange(""), so the caller's state and the search stage
            // both see an empty query and the full list comes back.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Clear",
                modifier = Modifier
                    .size(18.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onQueryChange("") },
                tint = AppColors.textTertiary
            )
        }
    }
}

/** Refined segmented tabs with rounded background pill for selected tab. */
@Composable
private fun RefinedSegmentedTabs(
    tabs: List<String>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each tab gets weight(1f), so widths are equal whatever the label length; with three tabs
    // each takes a third of the strip.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.textTertiary.copy(alpha = 0.08f)),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        tabs.forEachIndexed { index, tab ->
            val isSelected = index == selectedIndex
            // Both colours animate over 200ms toward their target. When selectedIndex changes, the
            // old pill fades out and the new one fades in rather than switching at once.
            val bgColor by animateColorAsState(
                targetValue = if (isSelected) AppColors.cardBackground else Color.Transparent,
                animationSpec = androidx.compose.animation.core.tween(200),
                label = "tabBg"
            )
            val textColor by animateColorAsState(
                targetValue = if (isSelected) AppColors.textPrimary else AppColors.textSecondary,
                animationSpec = androidx.compose.animation.core.tween(200),
                label = "tabText"
            )

            // The 2dp padding comes before clip and background, so the selected pill sits inset
            // inside the 36dp strip with its own 6dp corners.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(2.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(bgColor)
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }
                    ) { onTabSelected(index) },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = tab,
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                    fontFamily = AppFonts.defaultFontFamily
                )
            }
        }
    }
}

/** Skeleton listing row for loading state. */
@Composable
private fun SkeletonListingRow() {
    // A loading placeholder shaped like a listing: three rounded bars at 70%, 40% and 50% of the
    // width, with the last one fainter.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .height(20.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(AppColors.textTertiary.copy(alpha = 0.1f))
        )
        Spacer(Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.4f)
                .height(24.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(AppColors.textTertiary.copy(alpha = 0.1f))
        )
        Spacer(Modifier.height(8.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .height(14.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(AppColors.textTertiary.copy(alpha = 0.08f))
        )
    }

    // The divider is emitted after the Column into the caller's layout and starts 20dp in, lining
    // up with the bars above.
    HorizontalDivider(
        modifier = Modifier.padding(start = 20.dp),
        thickness = 0.5.dp,
        color = AppColors.textTertiary.copy(alpha = 0.15f)
    )
}

/** Empty list: an icon, a title and a button that starts a new listing. */
@Composable
private fun RefinedEmptyState(
    icon: ImageVector,
    title: String,
    actionText: String,
    onAction: () -> Unit
) {
    // Fills the available space and centres its content both ways, so inside the refresh box the
    // message sits in the middle of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = AppColors.textTertiary
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = title,
            color = AppColors.textSecondary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.defaultFontFamily
        )
        Spacer(Modifier.height(20.dp))
        // The button uses the brand colour with white text in both light and dark themes.
        Button(
            onClick = onAction,
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.brandPrimary)
        ) {
            Text(
                text = actionText,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/** "¥" and the whole amount with thousands separators, e.g. ¥1,999 (the fraction is dropped). */
internal fun Double.formatAsPrice(): String =
    "¥" + toInt().toString().reversed().chunked(3).joinToString(",").reversed()

/** Age of a timestamp from the time_ago.* strings, as in the recent-listings rows. */
internal fun Instant.formatTimeAgo(): String {
    // Elapsed time is now minus the timestamp. A timestamp in the future gives a negative
    // duration, which falls into the just-now case.
    val duration = Clock.System.now() - this
    val minutes = duration.inWholeMinutes
    val hours = duration.inWholeHours
    val days = duration.inWholeDays
    // Each case uses the largest unit that has not reached the next threshold, and whole units
    // truncate. So 45 seconds gives just now, 90 minutes gives 1 hour, 30 hours gives 1 day, and 7
    // days or more gives the more-than-a-week string.
    return when {
        minutes < 1L -> StringResources.get("time_ago.just_now")
        // The count is passed as a string under the placeholder name count, which
        // StringResources.format inserts into the template.
        minutes < 60L -> StringResources.format("time_ago.minutes", mapOf("count" to minutes.toString()))
        hours < 24L -> StringResources.format("time_ago.hours", mapOf("count" to hours.toString()))
        days < 7L -> StringResources.format("time_ago.days", mapOf("count" to days.toString()))
        else -> StringResources.get("time_ago.more_than_week")
    }
}
