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
            // The spinner shows only on a first load with nothing to display. During a refresh
            // with reports already present, the list stays on screen instead of being replaced.
            if (isLoading && reports.isEmpty()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.brandPrimary,
                )
            } else if (reports.isEmpty()) {
                EmptyReportsView()
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(12.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Reports without an id are keyed by createdAt. Two id-less reports with the
                    // same createdAt would give duplicate keys, which LazyColumn does not accept.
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
    // Any status other than "resolved" or "dismissed", including unknown values, falls through to
    // the pending color, icon and label below.
    val resolved = report.status == "resolved"
    val dismissed = report.status == "dismissed"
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
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = AppColors.cardBackground,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description because the status label at the end of the row
            // carries the same information as text.
            Icon(statusIcon, null, tint = statusColor, modifier = Modifier.size(22.dp))
            Spacer(Modifier.width(12.dp))
            // The weight gives this column all the width left after the icon and status label. A
            // long title is then ellipsized instead of pushing the label off the row.
            Column(verticalArrangement = Arrangement.spacedBy(3.dp), modifier = Modifier.weight(1f)) {
                // An empty title falls back to a generic label. Resolved reports get their title
                // struck through.
                Text(
                    report.listingTitle.ifEmpty { t("report.listing_fallback") },
                    color = AppColors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textDecoration = if (resolved) TextDecoration.LineThrough else null,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(
                    report.reason.displayName,
                    color = AppColors.textSecondary,
                    fontSize = 12.sp,
                )
                // The time shown is relative to now, so the text changes as time passes, not when
                // the report changes.
                Text(relativeTimeString(report.createdAt), color = AppColors.textSecondary, fontSize = 11.sp)
            }
            Text(statusLabel, color = statusColor, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** Estado vacío: el usuario no tiene reportes. */
@Composable
fun EmptyReportsView() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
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
