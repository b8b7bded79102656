/*
 * Renders one support row in the profile menu, forwarding clicks to the callback held from
 * construction.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.StringResources

class SupportItemLambda(
    private val onSupportClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        ProfileMenuItem(
            icon = Icons.Outlined.SupportAgent,
            iconTint = Color(0xFF007AFF),
            title = StringResources.translations["support.title"] ?: "support.title",
            onClick = onSupportClick
        )
    }
}
