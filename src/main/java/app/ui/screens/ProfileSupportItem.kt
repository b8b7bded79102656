/*
 * Renders a support-requests row through ProfileMenuItem, passing the count as a badge; invoke
 * extends LazyItemScope, so it must be called inside a lazy list item.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class ProfileSupportItem(
    val badgeCount: Int,
    val onClick: () -> Unit
) {
    @Composable
    fun LazyItemScope.invoke() {
        // Counts of zero or less are passed as null rather than as a number, and the icon and
        // badge share one color.
        ProfileMenuItem(
            icon = Icons.Outlined.SupportAgent,
            iconTint = Color(0xFF5856D6),
            title = "Обращения",
            badgeCount = if (badgeCount > 0) badgeCount else null,
            badgeColor = Color(0xFF5856D6),
            onClick = onClick
        )
    }
}
