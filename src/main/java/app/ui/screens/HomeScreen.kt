/*
 * Builds the home screen: a rounded city banner with a picture chosen by city and theme and a city
 * picker, a categories row, an inline search bar, a header that switches between feed and search,
 * and a pull-to-refresh list. HomeScreen holds the screen's own UI state (search flag, query,
 * refresh flag, scroll position) and takes all data as parameters. It sends work out only through
 * callbacks: a query of two or more characters goes to onSearch, reaching the end of the list
 * calls onLoadMore, and a pull calls onRefresh. The refresh spinner ends when the caller reports
 * isLoading as false. The smaller composables draw rows, headers and empty states for the feed and
 * for search.
 */
package app.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.AppColors
import app.ui.StringResources
import app.ui.components.CategoriesSection
import coil3.compose.AsyncImage

import com.calvatix.shared.models.Category
import com.calvatix.shared.models.City
import com.calvatix.shared.models.Listing

/**
 * Draws the banner picture for a city, with a tinted box showing the city name behind it until the
 * image has loaded; a null city falls back to the Shanghai id and name.
 */
@Composable
private fun CityBannerBackground(city: City?, isDark: Boolean) {
    val cityId = city?.id ?: "shanghai"
    val cityName = city?.localizedName ?: "Шанхай"
    // Harbin always uses the day picture
    val isHarbin = cityId.lowercase() == "harbin"
    // Dark theme picks the night picture for every city except Harbin. For example, dark theme
    // with Beijing gives "night", and with Harbin gives "day".
    val timeOfDay = if (!isHarbin && isDark) "night" else "day"

    // Known ids map to themselves after lowercasing, so "Beijing" becomes "beijing". Any unknown
    // id, such as "paris", falls back to the Shanghai image, so the URL always names an existing
    // slug.
    val citySlug = when (cityId.lowercase()) {
        "shanghai"   -> "shanghai"
        "beijing"    -> "beijing"
        "guangzhou"  -> "guangzhou"
        "shenzhen"   -> "shenzhen"
        "chongqing"  -> "chongqing"
        "sanya"      -> "sanya"
        "qingdao"    -> "qingdao"
        "harbin"     -> "harbin"
        "silverbeach" -> "silverbeach"
        else         -> "shanghai"
    }
    // The slug and the time of day are spliced into the file name, so Beijing in dark theme
    // requests the beijing night image.
    val bannerUrl =
        "https://storage.example/storage/v1/object/public/public-assets/cities/city_${citySlug}_${timeOfDay}.jpg?v=1"

    // Set only by AsyncImage's onSuccess. If loading fails, it stays false and the name
    // placeholder remains visible.
    var imageLoaded by remember { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxSize()) {
        // The placeholder is drawn first, so the image, drawn after it, covers it once loaded. It
        // is also removed outright on success.
        if (!imageLoaded) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(if (isDark) 0xFF1C1C1E else 0xFFF2F2F7)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = cityName,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    color = if (isDark) Color.White.copy(alpha = 0.3f) else Color.Black.copy(alpha = 0.15f),
                    letterSpacing = 2.sp
                )
            }
        }
        AsyncImage(
            model = bannerUrl,
            contentDescription = StringResources.translations["accessibility.city_background"] ?: "accessibility.city_background",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            onSuccess = { imageLoaded = true }
        )
    }
}

/**
 * Banner card: the background picture, a darkening gradient, and the city picker pinned near the
 * top.
 */
@Composable
private fun CityBannerView(
    city: City?,
    cities: List<City>,
    onCitySelect: (City) -> Unit,
    modifier: Modifier
) {
    val isDark = isSystemInDarkTheme()
    // Horizontal padding and the status-bar inset are applied before the height, so the card
    // itself is 220dp tall and sits below the status bar. Shadow comes before clip so the shadow
    // follows the 28dp rounded shape while children are clipped to it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(top = 16.dp)
            .height(220.dp)
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(28.dp),
                ambientColor = Color.Black.copy(alpha = 0.1f)
            )
            .clip(RoundedCornerShape(28.dp))
    ) {
        CityBannerBackground(city, isDark)
        // Darkens the top (30% black) and bottom (40% black) edges of the picture and leaves the
        // middle clear.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0.3f),
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.4f)
                        )
                    )
                )
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp)
        ) {
            CitySelector(city, cities, onCitySelect)
        }
    }
}

/**
 * Pill button that opens a dropdown of cities; tapping the pill sets expanded, and dismissing the
 * menu clears it.
 */
@Composable
private fun CitySelector(
    city: City?,
    cities: List<City>,
    onCitySelect: (City) -> Unit,
    modifier: Modifier = Modifier
) {
    // The MutableState holder is kept as well as the delegated var so it can be handed to
    // CitySelectorItems, which can then close the menu itself.
    val expandedState = remember { mutableStateOf(false) }
    var expanded by expandedState
    val isDark = isSystemInDarkTheme()
    Box(modifier = modifier) {
        // Clipping before clickable keeps the touch area and ripple inside the circular pill.
        Surface(
            modifier = Modifier
                .clip(CircleShape)
                .clickable { expanded = true },
            shape = CircleShape,
            color = if (isDark) Color.Black.copy(alpha = 0.7f) else Color.White.copy(alpha = 0.85f),
            shadowElevation = 4.dp
        ) {
            // A null city shows the "select city" prompt, and the pill stays clickable, so a city
            // can still be picked. The text is white on the dark pill.
            CitySelectorRowContent(city, isDark)()
        }
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            containerColor = AppColors.background()
        ) {
            CitySelectorItems(cities, city, onCitySelect, expandedState)
        }
    }
}

/**
 * Empty-feed prompt with two lines of text and an icon-only button that runs onClick.
 */
@Composable
internal fun EmptyFeedCTA(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 40.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each translation lookup falls back to the key string itself when the key is missing.
        Text(
            text = StringResources.translations["home.no_new_listings"] ?: "home.no_new_listings",
            color = AppColors.textTertiary(),
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium
        )
        Text(
            text = StringResources.translations["home.be_first"] ?: "home.be_first",
            color = AppColors.textTertiary(),
            fontSize = 15.sp
        )
        Spacer(modifier = Modifier.height(8.dp))
        Button(
            onClick = onClick,
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.Accent),
            contentPadding = PaddingValues(horizontal = 32.dp, vertical = 14.dp)
        ) {
            // The button has no text and a null content description, so it shows only the plus
            // icon.
            Icon(imageVector = Icons.Default.Add, contentDescription = null)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    city: City?,
    cities: List<City>,
    categories: List<Category>,
    isLoading: Boolean,
    latestListings: List<Listing>,
    onCitySelect: (City) -> Unit,
    onCategoryClick: (String) -> Unit,
    onListingClick: (String) -> Unit,
    onRefresh: () -> Unit,
    searchResults: List<Listing>,
    isSearching: Boolean,
    onSearch: (String) -> Unit,
    onClearSearch: () -> Unit,
    onLoadMore: (suspend () -> Unit)?,
    onCreateListing: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // isRefreshing drives the pull indicator. It is set by the pull gesture and cleared by the
    // isLoading effect below.
    var isRefreshing by remember { mutableStateOf(false) }
    val pullToRefreshState = rememberPullToRefreshState()
    val listState = rememberLazyListState()
    // The search flag and the query are kept as state holders so HomeRefreshContent receives the
    // holders themselves and can read and write them, not just copies of their values.
    val isSearchActiveState = remember { mutableStateOf(false) }
    var isSearchActive by isSearchActiveState
    val searchQueryState = remember { mutableStateOf("") }
    var searchQuery by searchQueryState
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Restarts on every query change, including the initial empty query, which calls onClearSearch
    // once on first composition. For example, "a" clears results and "ab" calls onSearch("ab").
    LaunchedEffect(searchQuery) {
        if (searchQuery.length >= 2) onSearch(searchQuery) else onClearSearch()
    }
    // Focus is requested only after activation has recomposed the bar, so the text field exists
    // when focus is asked for.
    LaunchedEffect(isSearchActive) {
        if (isSearchActive) focusRequester.requestFocus()
    }

    // True once the last item of the list becomes visible
    val shouldLoadMore = remember {
        // derivedStateOf turns layout changes into a single boolean, so readers only react when it
        // flips. With 20 items and index 19 visible, it is true. With no items, it stays false.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            layoutInfo.totalItemsCount > 0 && lastVisible >= layoutInfo.totalItemsCount - 1
        }
    }
    var pullThresholdReached by remember { mutableStateOf(false) }

    // Sets the flag once the pull reaches the full threshold (fraction 1) while not refreshing,
    // and clears it only when the pull returns to 0. Values in between leave it as it was.
    LaunchedEffect(pullToRefreshState.distanceFraction) {
        if (pullToRefreshState.distanceFraction >= 1f && !isRefreshing) {
            pullThresholdReached = true
        } else if (pullToRefreshState.distanceFraction == 0f) {
            pullThresholdReached = false
        }
    }
    // onLoadMore is a suspend function, so it must run inside this coroutine. It runs each time
    // shouldLoadMore turns true, not while it stays true.
    LaunchedEffect(shouldLoadMore.value) {
        if (shouldLoadMore.value) onLoadMore?.invoke()
    }
    // Ends the refresh spinner whenever the caller reports that loading has finished.
    LaunchedEffect(isLoading) {
        if (!isLoading) isRefreshing = false
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.background())
    ) {
        CityBannerView(city, cities, onCitySelect, Modifier.padding(bottom = 12.dp))
        CategoriesSection(categories, { category -> onCategoryClick(category.id) })
        // Typing only updates the query; the effect above decides whether to search. Closing
        // clears the query, which also restarts that effect, and then calls onClearSearch
        // directly.
        InlineSearchBar(
            city = city,
            isActive = isSearchActive,
            query = searchQuery,
            onQueryChange = { searchQuery = it },
            onActivate = { isSearchActive = true },
            onClose = {
                searchQuery = ""
                isSearchActive = false
                keyboardController?.hide()
                onClearSearch()
            },
            onSearch = { keyboardController?.hide() },
            focusRequester = focusRequester,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp, bottom = 4.dp)
        )
        // The header follows the search flag, not whether the query or the results are empty.
        if (isSearchActive) {
            SearchResultsHeader(searchResults.size, isSearching, searchQuery)
        } else {
            NewsFeedHeader()
        }
        // isRefreshing is set before onRefresh runs, so the indicator shows at once even if the
        // caller updates isLoading later.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = {
                isRefreshing = true
                onRefresh()
            },
            modifier = Modifier.fillMaxSize(),
            state = pullToRefreshState,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = pullToRefreshState,
                    isRefreshing = isRefreshing,
                    modifier = Modifier.align(Alignment.TopCenter),
                    color = AppColors.Accent
                )
            }
        ) {
            // Skeleton rows while loading, the search states or results while the bar is active,
            // the empty-feed prompt or the recent listings otherwise, then a bottom spacer.
            HomeRefreshContent(
                listState,
                isSearching,
                searchResults,
                onListingClick,
                isLoading,
                latestListings,
                { onCreateListing?.invoke() },
                isSearchActiveState,
                searchQueryState
            )
        }
    }
}

/**
 * Rounded search field whose placeholder names the current city when there is one. Its inner
 * content comes from InlineSearchBarContent.
 */
@Composable
private fun InlineSearchBar(
    city: City?,
    isActive: Boolean,
    query: String,
    onQueryChange: (String) -> Unit,
    onActivate: () -> Unit,
    onClose: () -> Unit,
    onSearch: () -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier
) {
    // The city's preposition and locative name fill the placeholder template. A null city uses a
    // separate, city-free translation.
    val placeholder = if (city != null) {
        StringResources.format(
            "home.search_placeholder",
            mapOf("preposition" to city.preposition, "city" to city.nameLocative)
        )
    } else {
        StringResources.translations["home.search_placeholder_default"] ?: "home.search_placeholder_default"
    }
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // A click handler is attached only while inactive, so taps on an active bar reach the
        // content instead of reactivating it. The border and shadow grow and take the accent
        // colour while the bar is active.
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.92f)
                .height(38.dp)
                .clip(RoundedCornerShape(19.dp))
                .then(if (!isActive) Modifier.clickable(onClick = onActivate) else Modifier),
            shape = RoundedCornerShape(19.dp),
            color = AppColors.surface(),
            shadowElevation = if (isActive) 2.dp else 1.dp,
            border = BorderStroke(
                if (isActive) 1.dp else 0.5.dp,
                if (isActive) AppColors.Accent.copy(alpha = 0.5f) else AppColors.textTertiary().copy(alpha = 0.2f)
            )
        ) {
            InlineSearchBarContent(isActive, focusRequester, onSearch, query, onQueryChange, onClose, placeholder).invoke()
        }
    }
}

/**
 * Section label for the feed: a small dot, a fixed caption, and a divider that takes the rest of
 * the row.
 */
@Composable
private fun NewsFeedHeader(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 4.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(4.dp)
                .background(AppColors.textTertiary(), CircleShape)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The caption is a fixed string, not a StringResources lookup like the other texts here.
        Text(
            text = "Новое",
            color = AppColors.textTertiary(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.5.sp
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) lets the divider stretch over whatever width the dot and caption leave.
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = 0.5.dp,
            color = AppColors.divider()
        )
    }
}

@Composable
internal fun SearchPromptState(text: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 48.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 32.dp),
            color = AppColors.textSecondary(),
            fontSize = 15.sp
        )
    }
}

/**
 * One search hit: a 48dp thumbnail, the title and location on one line each, and a price when
 * there is one.
 */
@Composable
internal fun SearchResultRow(listing: Listing, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // firstOrNull covers both a null list and an empty one. In either case the search icon is
        // shown in place of a picture.
        val imageUrl = listing.imageNames?.firstOrNull()
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(AppColors.surface()),
            contentAlignment = Alignment.Center
        ) {
            if (imageUrl != null) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AppColors.textTertiary()
                )
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = listing.title,
                color = AppColors.textPrimary(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = listing.displayLocation,
                color = AppColors.textSecondary(),
                fontSize = 12.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        val priceAmount = listing.priceAmount
        // A null, zero or negative price shows no price text.
        if (priceAmount != null && priceAmount > 0.0) {
            // toInt truncates the amount, so 12.9 is shown as ¥12.
            Text(
                text = "¥${priceAmount.toInt()}",
                color = AppColors.Accent,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * Header above search results. Its text depends on the search state, the query length and the
 * result count.
 */
@Composable
private fun SearchResultsHeader(
    resultCount: Int,
    isSearching: Boolean,
    query: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 8.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An accent-coloured dot marks search mode, where the feed header uses a grey one.
        Box(
            modifier = Modifier
                .size(4.dp)
                .background(AppColors.Accent, CircleShape)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Order matters: an ongoing search wins, and queries under two characters show the default
        // header even if stale results exist. For example, "ab" with 5 results gives the count
        // text with count "5", while "ab" with 0 results falls back to the default header.
        val headerText = when {
            isSearching -> StringResources.translations["search.searching"] ?: "search.searching"
            query.length < 2 -> StringResources.translations["search.header_default"] ?: "search.header_default"
            resultCount != 0 -> StringResources.format(
                "search.results_count",
                mapOf("count" to resultCount.toString())
            )
            else -> StringResources.translations["search.header_default"] ?: "search.header_default"
        }
        Text(
            text = headerText,
            color = AppColors.textTertiary(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.5.sp
        )
        Spacer(modifier = Modifier.width(12.dp))
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = 0.5.dp,
            color = AppColors.divider()
        )
    }
}
