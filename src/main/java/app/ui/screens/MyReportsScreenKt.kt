/*
 * Shows the user's own listing reports in a scaffold with a back-arrow top bar. MyReportsScreen
 * picks one of three bodies from the reports list and the loading flag: a centered spinner, an
 * empty-state view, or a lazy list that turns each report into a UserReportCard. That card maps
 * the report's status string to a color, an icon and a label. It hands them, with a resolved flag,
 * to the five-argument UserReportCard overload, which draws the card body.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.RemoveCircleOutline
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import app.theme.AppColors
import app.ui.StringResources.t
import com.calvatix.shared.models.ListingReport

/** Pantalla "Mis Reportes": reportes propios y su estatus de revisión. */
@Composable
fun MyReportsScreen(
    reports: List<ListingReport>,
    isLoading: Boolean,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scaffold's inner padding is applied before fillMaxSize, so the content starts below the
    // top bar instead of under it.
    Scaffold(
        topBar = {
            AppBar(
                title = t("my_reports.title"),
                onBack = onBack,
            )
        },
        containerColor = AppColors.appBackground,
    ) { padding ->
        Box(modifier = modifier.padding(padding).fillMaxSize()) {
            // The spinner shows only while nothing has loaded yet, so a reload over an existing
            // list keeps the list on screen. Example: isLoading true with three reports renders
            // the list, not the spinner.
            if (isLoading && reports.isEmpty()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.brandPrimary,
                )
            } else if (reports.isEmpty()) {
                // Reached once loading has finished and the list is still empty.
                EmptyMyReportsView()
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(12.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // The key keeps each item's identity across recompositions, and a report with
                    // a null id falls back to its createdAt value. LazyColumn requires every key
                    // to be unique within the list.
                    itemsIndexed(reports, key = { _, r -> r.id ?: r.createdAt }) { _, report ->
                        UserReportCard(report)
                    }
                }
            }
        }
    }
}

/** Una tarjeta de reporte propio: publicación, razón, fecha y estatus. */
@Composable
fun UserReportCard(report: ListingReport) {
    // Only the exact strings resolved and dismissed are recognized. Any other status, including
    // pending, an unexpected value or null, takes the else branches below and shows as pending.
    val resolved = report.status == "resolved"
    val dismissed = report.status == "dismissed"
    // The three when blocks branch on the same two flags in the same order, so color, icon and
    // label always agree for a given status.
    val statusColor = when {
        resolved -> Color(0xFF34C759)
        dismissed -> Color(0xFF8E8E93)
        else -> Color(0xFFFF9500)
    }
    val statusIcon = when {
        resolved -> Icons.Outlined.Delete
        dismissed -> Icons.Outlined.RemoveCircleOutline
        else -> Icons.Default.Schedule
    }
    val statusLabel = when {
        resolved -> t("my_reports.status_resolved")
        dismissed -> t("my_reports.status_dismissed")
        else -> t("my_reports.status_pending")
    }
    // The card body (accent stripe, status label · reason, date, title struck through when
    // resolved, quoted comment) is the UserReportCard of UserReportCard.kt.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = AppColors.cardBackground,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
    ) {
        // The Surface supplies the rounded card background, and the overload draws the content on
        // top of it.
        UserReportCard(report, statusColor, statusIcon, statusLabel, resolved)
    }
}

/** Estado vacío: el usuario no tiene reportes. */
@Composable
fun EmptyMyReportsView() {
    // Filling the whole area centers the icon and both texts in the free space under the top bar.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The icon is decorative, so its content description is null.
            Icon(
                Icons.Default.Flag,
                null,
                modifier = Modifier.size(64.dp),
                tint = AppColors.textTertiary,
            )
            Text(t("my_reports.empty"), color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Medium)
            Text(t("my_reports.empty_subtitle"), color = AppColors.textSecondary, fontSize = 14.sp)
        }
    }
}

/**
 * Top bar of the screen (AppBarActionLambda kinds 5 and 4, MyReportsTitleLambda, BackArrowLambda):
 * the SemiBold title and a back arrow on the app background.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AppBar(title: String, onBack: () -> Unit) {
    // Container and content colors are set explicitly, and the container matches the screen's
    // appBackground so bar and body read as one surface.
    TopAppBar(
        title = { Text(title, fontWeight = FontWeight.SemiBold) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = AppColors.appBackground,
            navigationIconContentColor = AppColors.textPrimary,
            titleContentColor = AppColors.textPrimary
        )
    )
}
