/*
 * Fills a dropdown menu with one item per entry in City.all. Picking an item reports that city's
 * id.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.calvatix.shared.models.City

@Composable
fun ColumnScope.LocationDropdownContent(
    onCitySelected: (String) -> Unit,
    selectedCityId: String
) {
    // Items keep the order of City.all; only an id equal to selectedCityId gets a check mark, and
    // a match on no city checks none.
    City.all.forEach { city ->
        DropdownMenuItem(
            text = { Text(city.name) },
            onClick = { onCitySelected(city.id) },
            trailingIcon = if (city.id == selectedCityId) { { Icon(Icons.Default.Check, null) } } else null
        )
    }
}
