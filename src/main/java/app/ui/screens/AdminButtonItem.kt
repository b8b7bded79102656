package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Shield
import androidx.compose.runtime.Composable
import app.theme.AppColors
import app.ui.StringResources

/**
 * Admin entry in the profile list; shows the pending count as a badge when it is above zero.
 */
@Composable
fun LazyItemScope.AdminButtonItem(
    pendingCount: Int,
    onClick: () -> Unit
) {
    // A count of zero or below passes a null badge, so no badge is drawn. A missing translation
    // falls back to showing the key itself.
    ProfileMenuItem(
        icon = Icons.Default.Shield,
        iconTint = AppColors.brandPrimary,
        title = StringResources.translations["admin.button"] ?: "admin.button",
        badgeCount = if (pendingCount > 0) pendingCount else null,
        badgeColor = AppColors.brandPrimary,
        onClick = onClick
    )
}
