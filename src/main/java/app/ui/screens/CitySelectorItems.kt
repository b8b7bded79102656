/*
 * Renders one selectable row per city for a dropdown-style column, marking the chosen city with
 * semibold text and a check icon. Tapping a row first reports the city to the caller, then closes
 * the menu by writing false into the shared expanded state, so the caller owns both the selection
 * and the open flag.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.calvatix.shared.models.City

@Composable
fun ColumnScope.CitySelectorItems(
    cities: List<City>,
    selectedCity: City?,
    onCitySelected: (City) -> Unit,
    expanded: MutableState<Boolean>
) {
    for (city in cities) {
        // Cities are matched by id rather than by instance, and a null selectedCity marks no row.
        val isSelected = selectedCity?.id == city.id
        // Keyed on the callback and the city, so the same lambda is reused across recompositions
        // until either changes.
        val onClick = remember(onCitySelected, city) {
            { onCitySelected(city); expanded.value = false }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = city.localizedName,
                fontSize = 16.sp,
                color = AppColors.textPrimary(),
                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
            )
            // Only the selected row gets the check icon; with no content description, the text
            // alone identifies the row.
            if (isSelected) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AppColors.brandPrimary
                )
            }
        }
    }
}
