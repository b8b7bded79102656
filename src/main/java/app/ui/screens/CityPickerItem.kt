/*
 * Renders a full-width tappable row with a centred, localized label that calls onCancel when
 * pressed.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.ui.StringResources

/**
 * Cancel button
 */
@Composable
internal fun CityPickerItem(onCancel: () -> Unit) {
    // Clickable comes before padding, so the 14 dp vertical padding counts toward the touch area;
    // reversing them would shrink the target to the text height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCancel() }
            .padding(vertical = 14.dp),
        contentAlignment = Alignment.Center
    ) {
        // When the strings map has no entry for the key, the raw key is shown instead of nothing.
        Text(
            text = StringResources.strings["common.cancel"] ?: "common.cancel",
            color = AppColors.brandPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
