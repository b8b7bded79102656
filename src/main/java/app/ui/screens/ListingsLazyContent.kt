/*
 * Adds the profile screen's rows to a lazy list in a fixed order: header, listings entry, an
 * optional reports row, support, an optional admin block and a version footer. Flags and counts
 * only choose which rows appear and what badge numbers they get. Callbacks pass through unchanged.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import app.BuildConfig
import app.theme.AppColors
import com.calvatix.shared.models.UserProfile

private fun LazyListScope.listingsLazyContent(
    profile: UserProfile,
    listings: List<Listing>,
    isRestricted: Boolean,
    listingsCount: Int,
    pendingReportsCount: Int,
    isSuperAdmin: Boolean,
    adminBadgeCount: Int,
    developerBadgeCount: Int,
    onEditProfile: (UserProfile) -> Unit,
    onSignOut: (UserProfile) -> Unit,
    onOpenListings: () -> Unit,
    onOpenExtras: () -> Unit,
    onSupport: () -> Unit,
    onAdmin: () -> Unit,
    onDeveloper: () -> Unit
) {
    item {
        // The header is editable only when the profile is not restricted.
        ProfileHeaderItem(
            profile = profile,
            listings = listings,
            isEditable = !isRestricted,
            onSettingsClick = onEditProfile,
            onSignOutClick = onSignOut
        )
    }

    item { MyListingsProfileItem(count = listingsCount, onClick = onOpenListings) }

    // "Мои обращения" — только с ожидающими обращениями
    if (pendingReportsCount > 0) {
        item { MyReportsItem(onClick = onOpenExtras) }
    }

    item { SupportItem(onClick = onSupport) }

    // Админ-блок
    if (isSuperAdmin) {
        // A super admin gets three more items: this heading, the admin entry and the developer
        // entry, each with its own badge count.
        item {
            Column {
                Text("А Д М И Н И С Т Р И Р О В А Н И Е")
            }
        }
        item { AdminButtonItem(count = adminBadgeCount, onClick = onAdmin) }
        item { DeveloperItem(count = developerBadgeCount, onClick = onDeveloper) }
    }

    // The footer reads the version name and code from BuildConfig, so it shows the values of the
    // build being run.
    item {
        Column {
            Text(
                "Marketplace v${BuildConfig.VERSION_NAME}",
                fontSize = 11.sp,
                color = AppColors.textTertiary
            )
            Text("Build ${BuildConfig.VERSION_CODE}", fontSize = 11.sp, color = AppColors.textTertiary)
        }
    }
}
