/*
 * Builds the settings rows of a profile screen as a ColumnScope lambda: privacy, terms and a
 * version line, separated by faint dividers. Titles come from StringResources and fall back to
 * their keys.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.StringResources

/**
 * Click handling is delegated to the caller for privacy and terms. The version row gets no onClick
 * and hides its chevron, so it only displays its value. The 56dp start padding keeps each divider
 * from reaching the row's left edge.
 */
internal fun settingsSection(
    onPrivacyClick: () -> Unit,
    onTermsClick: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    SettingsItem(
        icon = Icons.Default.Shield,
        title = StringResources.translations["profile.settings.privacy"] ?: "profile.settings.privacy",
        onClick = onPrivacyClick,
    )
    HorizontalDivider(
        modifier = Modifier.padding(start = 56.dp),
        color = AppColors.textTertiary.copy(alpha = 0.2f),
    )
    SettingsItem(
        icon = Icons.Default.Description,
        title = StringResources.translations["profile.settings.terms"] ?: "profile.settings.terms",
        onClick = onTermsClick,
    )
    HorizontalDivider(
        modifier = Modifier.padding(start = 56.dp),
        color = AppColors.textTertiary.copy(alpha = 0.2f),
    )
    SettingsItem(
        icon = Icons.Default.Info,
        title = StringResources.translations["profile.settings.version"] ?: "profile.settings.version",
        value = "1.0.0",
        showChevron = false,
    )
}
