/*
 * Builds the content of an edit label: a pencil icon followed by the localized "common.edit"
 * string. It has no click handler, so any interaction must come from the enclosing composable.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui.StringResources

@Composable
internal fun MyListingsEditLabel() {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint is a fixed ARGB literal rather than an AppColors value, unlike the text colour
        // beside it.
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color(0xFF007AFF)
        )
        Text(
            // Falls back to the key when no translation exists
            text = StringResources.strings["common.edit"] ?: "common.edit",
            color = AppColors.textPrimary
        )
    }
}
