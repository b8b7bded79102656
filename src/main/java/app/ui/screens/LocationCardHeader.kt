/*
 * Draws the header row of an expandable card, with a city label on the left and a chevron on the
 * right that reflects expanded. The caller owns the expanded state and any click handling. This
 * composable only reads its two arguments and looks the city up with City.findById each time it
 * runs.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.calvatix.shared.models.City

@Composable
fun LocationCardHeader(cityId: String, expanded: Boolean) {
    // SpaceBetween pushes the label and the chevron to opposite edges of the full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shows the city's name, or the raw id when the city is unknown
        Text(
            text = City.findById(cityId)?.name ?: cityId,
            color = AppColors.textPrimary,
            fontSize = 15.sp
        )
        // The up arrow shows when expanded and the down arrow when collapsed, so expanded = false
        // gives KeyboardArrowDown. With a null contentDescription, the state is not announced.
        Icon(
            imageVector = if (expanded) Icons.Default.KeyboardArrowUp
            else Icons.Default.KeyboardArrowDown,
            contentDescription = null,
            tint = AppColors.textSecondary
        )
    }
}
