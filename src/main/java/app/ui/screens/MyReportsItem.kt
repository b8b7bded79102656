/*
 * Adds a "my reports" row by delegating to ProfileMenuItem with a flag icon and a fixed ARGB tint.
 * The LazyItemScope receiver limits calls to lazy list item blocks.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.StringResources

@Composable
internal fun LazyItemScope.MyReportsItem(onClick: () -> Unit) {
    ProfileMenuItem(
        icon = Icons.Outlined.Flag,
        iconTint = Color(0xFFFF9500),
        title = StringResources.strings["my_reports.title"] ?: "my_reports.title",
        onClick = onClick
    )
}
