/*
 * Shows a bold, fixed heading and, only when the requests list is non-empty, a circular badge
 * holding the number of requests. No state is kept here; the caller recomposes it with a new list
 * to update the count.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
 fun RequestsBadgeContent(requests: List<Any>) {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = "Обращения", fontSize = 20.sp, fontWeight = FontWeight.Bold)
        // With an empty list only the heading is drawn, so no "0" badge appears.
        if (requests.isNotEmpty()) {
            // The 8dp horizontal and 2dp vertical padding stretch the circle into a pill around
            // wider counts.
            Box(modifier = Modifier.background(accentColor, CircleShape).padding(8.dp, 2.dp), contentAlignment = Alignment.TopStart) {
                // The count is the list size, so three requests show "3".
                Text(text = requests.size.toString(), fontSize = 12.sp, color = Color.White, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
