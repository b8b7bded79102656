/*
 * Shows the my-listings entry of the profile menu with a fixed blue icon tint and a translated
 * title, falling back to the raw key.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.StringResources

@Composable
fun LazyItemScope.MyListingsProfileItem(count: Int, onClick: () -> Unit) {
    ProfileMenuItem(
        icon = Icons.Outlined.Description,
        iconTint = Color(0xFF007AFF),
        title = StringResources.translations["profile.my_listings"]
            ?: "profile.my_listings",
        badgeCount = if (count > 0) count else null,
        onClick = onClick
    )
}
