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
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Row wraps a single label; the spacing only matters if more items are added beside
            // the label.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                Text(
                    text = label,
                    color = if (isSelected) Color.White else textPrimary(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // Shows the raw count; for the users tab this is whatever the caller passes, which may
            // be zero before users are loaded.
            Text(
                text = count.toString(),
                color = if (isSelected) Color.White.copy(alpha = 0.7f) else textSecondary(),
                fontSize = 9.sp
            )
        }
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
