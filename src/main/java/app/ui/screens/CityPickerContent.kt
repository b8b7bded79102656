/*
 * Shows a city picker as a sheet anchored to the bottom of a dimmed full-screen backdrop. Tapping
 * the backdrop calls onClose, while taps inside the sheet are consumed. The sheet stacks two
 * rounded cards 8dp apart. The first card holds the city grid and reports a pick upward as the
 * city's id. The second card holds CityPickerItem, which is given onClose.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.calvatix.shared.models.City

@Composable
fun CityPickerContent(
    onClose: () -> Unit,
    cities: List<City>,
    selectedCity: String,
    onCitySelected: (String) -> Unit
) {
    // The backdrop is 40% black, and setting indication to null means a tap shows no ripple.
    // BottomCenter alignment pins the sheet to the bottom edge instead of centring it.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.4f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClose
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The horizontal and bottom padding of 10dp keep the sheet clear of the screen edges, and
        // spacedBy puts 8dp between the two cards.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(bottom = 10.dp)
                // Swallows taps inside the sheet so they don't reach the closing backdrop.
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The grid's callback receives a City, but only its id is forwarded, so onCitySelected
            // never sees the City object.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                color = AppColors.cardBackground(),
                content = { CityPickerGrid(cities, selectedCity) { city -> onCitySelected(city.id) } }
            )
            // This card has the same shape and colour as the grid card. It receives onClose rather
            // than the selection callback.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                color = AppColors.cardBackground(),
                content = { CityPickerItem(onClose) }
            )
        }
    }
}
