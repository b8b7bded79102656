/*
 * Renders one city cell as a centered, single-line name in a full-width padded box; the selected
 * flag given at construction sets both the color and the weight.
 */
package app.ui.screens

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
import com.calvatix.shared.models.City

/** Contenido de una celda de ciudad: nombre, marcado si es la activa. */
class CityTileContent(private val city: City, private val selected: Boolean) {

    /**
     * Calling the instance as a function emits the composable, so callers write
     * CityTileContent(city, selected)() inside a composable scope.
     */
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 12.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Long names stay on one line rather than wrapping, so each tile keeps the same
            // height.
            Text(
                city.name,
                color = if (selected) {
                    AppColors.brandPrimary
                } else {
                    AppColors.textPrimary
                },
                fontWeight = if (selected) {
                    FontWeight.SemiBold
                } else {
                    FontWeight.Normal
                },
                fontSize = 14.sp,
                maxLines = 1,
            )
        }
    }
}
