package app.ui.screens

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.People
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextOverflow

import app.ui.StringResources as Localization
import app.theme.AppColors.brandPrimary as BrandPrimary
import app.theme.AppColors.appBackground
import app.theme.AppColors.cardBackground
import app.theme.AppColors.textTertiary as mutedIconColor
import app.theme.AppColors.textPrimary
import app.theme.AppColors.textSecondary

import com.calvatix.shared.models.AdminUser
import com.calvatix.shared.models.Listing
import com.calvatix.shared.models.ListingReport

/**
 * Root admin screen; owns only transient UI state (tab, expanded card, details, errors) while
 * reports, listings and users come from the caller and are never changed here.
 */
@Composable
fun AdminScreen(
    reports: List<ListingReport>,
    listings: Map<String, Listing>,
    users: List<AdminUser>?,
    loading: Boolean,
    refreshing: Boolean,
    onBack: () -> Unit,
    onResolve: (ListingReport, String, Boolean) -> Unit,
    onDismiss: (ListingReport, String) -> Unit,
    onRefresh: () -> Unit,
    onLoadUsers: (() -> Unit)?,
    onListingClick: (Listing) -> Unit,
    modifier: Modifier = Modifier
) {
    val rememberCoroutineScopeResult = rememberCoroutineScope()
    val scope = rememberCoroutineScopeResult
    // Holds the id of at most one expanded report; null means every card is collapsed.
    val expandedReportId = remember { mutableStateOf<String?>(null) }
    // Any screen part can set a message here; the effect below shows it once and resets it to
    // null.
    val error = remember { mutableStateOf(null as String?) }
    val snackbarHost = remember { SnackbarHostState() }
    val selectedTab = remember { mutableStateOf(AdminTab.REPORTS) }
    // Keyed by report id; ReportsContent looks up each card's entry here, and an absent key leaves
    // the card in its default colour.
    val detailsState = remember { mutableStateOf<Map<String, ReportDetail>>(emptyMap()) }
    val bgColor = appBackground()

    // Load users lazily the first time the users tab is opened
    LaunchedEffect(selectedTab.value) {
        // A null list and an empty list both trigger the load, so an empty result reloads every
        // time the users tab is reselected; onLoadUsers may be null, in which case nothing is
        // requested.
        if (selectedTab.value == AdminTab.USERS && users.isNullOrEmpty()) {
            onLoadUsers?.invoke()
        }
    }

    // Show each error once, then clear it
    LaunchedEffect(error.value) {
        val message = error.value
        if (message != null) {
            snackbarHost.showSnackbar(message)
            // Clearing after showSnackbar returns means the same message text set again later is
            // still shown, because the key changes back from null; a new error set while one is
            // showing restarts this effect and cancels the pending snackbar.
            error.value = null
        }
    }

    Scaffold(
        containerColor = bgColor,
        topBar = {
            AdminTopBar(onBack = onBack)
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHost)
        },
        content = { innerPadding ->
            AdminScreenContent(
                modifier = modifier,
                innerPadding = innerPadding,
                selectedTab = selectedTab,
                reports = reports,
                listings = listings,
                users = users,
                loading = loading,
                refreshing = refreshing,
                expandedReportId = expandedReportId,
                detailsState = detailsState,
                error = error,
                scope = scope,
                onResolve = onResolve,
                onDismiss = onDismiss,
                onRefresh = onRefresh,
                onListingClick = onListingClick
            )
        }
    )
}

@Composable
fun AdminTabButton(
    label: String,
    count: Int,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Padding is applied before clickable, so the 12 dp ring inside the caller's modifier is
    // outside the click area; the caller's weight comes first in the chain.
    val createPaddingResult = modifier.padding(12.dp).clickable(onClick = onClick)
    Surface(
        modifier = createPaddingResult,
        shape = RoundedCornerShape(12.dp),
        color = if (isSelected) BrandPrimary else cardBackground()
    ) {
        // Label with the count badge (AdminTabLabel), as the compiled tab button draws it.
        AdminTabButtonContent(label, count, isSelected)
    }
}

@Composable
fun AdminTabRow(
    selectedTab: AdminTab,
    reportsCount: Int,
    usersCount: Int,
    onTabSelected: (AdminTab) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Both buttons use weight(1f), so the two tabs always split the row width equally
        // regardless of label length.
        AdminTabButton(
            label = "Жалобы",
            count = reportsCount,
            isSelected = selectedTab == AdminTab.REPORTS,
            onClick = { onTabSelected(AdminTab.REPORTS) },
            modifier = Modifier.weight(1f)
        )
        AdminTabButton(
            label = "Пользователи",
            count = usersCount,
            isSelected = selectedTab == AdminTab.USERS,
            onClick = { onTabSelected(AdminTab.USERS) },
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
fun EmptyReportsView() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = Color(0xFF34C759)
            )
            Text(
                text = Localization.translations["admin.no_reports"] ?: "admin.no_reports",
                color = textPrimary(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
            Text(
                text = Localization.translations["admin.no_reports_subtitle"] ?: "admin.no_reports_subtitle",
                color = textSecondary(),
                fontSize = 14.sp
            )
        }
    }
}

@Composable
fun ReportCard(
    report: ListingReport,
    listing: Listing,
    isEven: Boolean,
    prevReport: ReportDetail?,
    onResolve: () -> Unit,
    onDismiss: () -> Unit,
    onListingClick: (Listing) -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth().animateContentSize(animationSpec = tween(durationMillis = 300)),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = if ((prevReport == null)) cardBackground() else Color(0xFF34C759)
        )
    ) {
        ReportCardContent(report, listing, isEven, prevReport, onListingClick, onResolve, onDismiss)
    }
}

@Composable
fun ReportsContent(
    reports: List<ListingReport>,
    listings: Map<String, Listing>,
    isEven: Boolean,
    nextReport: String?,
    prevReport: Map<String, ReportDetail>,
    onListingClick: (Listing) -> Unit,
    onResolve: (ListingReport) -> Unit,
    onDismiss: (ListingReport) -> Unit
) {
    // The loading spinner takes priority over the empty view, so an empty list only shows its
    // empty state once isEven is false.
    if (isEven) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(32.dp), color = BrandPrimary)
        }
    } else if (reports.isEmpty()) {
        EmptyReportsView()
    } else {
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            items(reports) { report ->
                val listing = listings[report.listingId] ?: return@items
                ReportCard(
                    report = report,
                    listing = listing,
                    isEven = report.id == nextReport,
                    prevReport = prevReport[report.id],
                    onResolve = { onResolve(report) },
                    onDismiss = { onDismiss(report) },
                    onListingClick = onListingClick
                )
            }
        }
    }
}

@Composable
fun UserCard(user: AdminUser) {
    // Fixed two-colour pair passed to every user card, so all cards share the same gradient.
    val gradientColors = listOf(Color(0xFFFF6B6B), Color(0xFFFF8E53))
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = cardBackground())
    ) {
        UserCardContent(user, gradientColors)
    }
}

@Composable
fun UsersContent(
    users: List<AdminUser>,
    isEven: Boolean
) {
    // Same ordering as the reports tab: the spinner wins over the empty message while isEven is
    // true.
    if (isEven) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.size(32.dp), color = BrandPrimary)
        }
    } else if (users.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    imageVector = Icons.Default.People,
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    tint = mutedIconColor()
                )
                Text(
                    text = "Пользователей пока нет",
                    color = textPrimary(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    } else {
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(users) { user ->
                UserCard(user)
            }
        }
    }
}

/** The two tabs of the admin panel. */
enum class AdminTab { REPORTS, USERS }

/** The outcome an admin gave a report ("resolved" or "dismissed"); a card with one turns green. */
data class ReportDetail(val status: String)

/**
 * Top bar (AppBarActionLambda variants 2 and 1, AdminTitleText, BackIconLambda): the SemiBold
 * "admin.title" and a back arrow on the app background.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdminTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = {
            Text(
                text = Localization.translations["admin.title"] ?: "admin.title",
                fontWeight = FontWeight.SemiBold
            )
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = appBackground(),
            navigationIconContentColor = textPrimary(),
            titleContentColor = textPrimary()
        )
    )
}

/** Count badge of a tab button (AdminTabLabel): the number in bold white 12 sp. */
@Composable
fun AdminTabLabel(count: Int, selected: Boolean) {
    Text(
        text = count.toString(),
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Body of a report card: the reason and date, the reported listing (tap opens it), the reporter's
 * comment in quotes (ListingCommentLambda), then the dismiss and delete-listing buttons. The
 * buttons are off while this card's action runs ([isEven]) or once it has an outcome.
 */
@Composable
fun ReportCardContent(
    report: ListingReport,
    listing: Listing,
    isEven: Boolean,
    prevReport: ReportDetail?,
    onListingClick: (Listing) -> Unit,
    onResolve: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Default.Flag,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = BrandPrimary
            )
            Spacer(Modifier.width(6.dp))
            Text(
                text = report.reasonText,
                modifier = Modifier.weight(1f),
                color = textPrimary(),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(text = report.createdAt.formatTimeAgo(), color = textSecondary(), fontSize = 12.sp)
        }
        Surface(
            modifier = Modifier.fillMaxWidth().clickable { onListingClick(listing) },
            shape = RoundedCornerShape(10.dp),
            color = appBackground()
        ) {
            Column(modifier = Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    text = listing.title,
                    color = textPrimary(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = listing.description,
                    color = textSecondary(),
                    fontSize = 13.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        if (report.comment != null) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                color = appBackground()
            ) {
                Text(
                    text = "\"" + report.comment + "\"",
                    modifier = Modifier.padding(10.dp),
                    color = textSecondary(),
                    fontSize = 13.sp
                )
            }
        }
        if (prevReport != null) {
            Text(text = prevReport.status, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        } else {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton(onClick = onDismiss, enabled = !isEven, modifier = Modifier.weight(1f)) {
                    DismissButtonContent()
                }
                Button(
                    onClick = onResolve,
                    enabled = !isEven,
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = BrandPrimary)
                ) {
                    DeleteListingButtonContent()
                }
            }
        }
    }
}

/** Label of the resolve button (ScreenComposableLambdas.emptyLambda): bin icon + translated text. */
@Composable
fun RowScope.DeleteListingButtonContent() {
    Icon(Icons.Default.Delete, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(6.dp))
    Text(text = Localization.translations["admin.delete_listing"] ?: "admin.delete_listing")
}

/**
 * Body of a user card: the avatar initial on the given gradient, name and e-mail, and the number of
 * listings posted (ListingCountText).
 */
@Composable
fun UserCardContent(user: AdminUser, gradientColors: List<Color>) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(44.dp).clip(CircleShape).background(Brush.linearGradient(gradientColors)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = user.name.take(1).uppercase(),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = user.name,
                color = textPrimary(),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = user.email ?: "",
                color = textSecondary(),
                fontSize = 13.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        Surface(shape = RoundedCornerShape(8.dp), color = appBackground()) {
            Text(
                text = user.totalListingsPosted.toString() + " объяв.",
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                color = textSecondary(),
                fontSize = 12.sp
            )
        }
    }
}
