/*
 * Shows a city name followed by a small down-arrow in one padded horizontal row. It is a
 * composable lambda object, so it can be passed wherever a `@Composable () -> Unit` slot is
 * expected. The `selected` flag switches the text and icon colors together.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.StringResources
import com.calvatix.shared.models.City

class CitySelectorRowContent(val city: City?, val selected: Boolean) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            Modifier.padding(
                horizontal = 12.dp,
                vertical = 8.dp
            ),
            Arrangement.spacedBy(
                6.dp
            ),
            Alignment.CenterVertically
        ) {
            // With no city, the label is the translated prompt. If the translation table has no
            // entry for that key, the key string itself is shown.
            val label = city?.localizedName ?: StringResources.translations[
                "home.select_city"
            ] ?: "home.select_city"
            Text(
                label,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                color = if (selected) Color.White else Color.Black
            )
            // The null content description leaves the icon out of accessibility output. When
            // selected, the tint is white at 70% alpha.
            Icon(
                Icons.Default.KeyboardArrowDown,
                null,
                Modifier.size(16.dp),
                tint = if (selected) Color.White.copy(0.7f) else Color.Gray
            )
        }
    }

}
