/*
 * Renders the profile's city picker: a heading, then the cities split into rows of up to three
 * equal-width tiles, each drawn by CityTile. Selection state is not held here. Each tile is marked
 * from selectedCityId, and a tap only reports the city to onCitySelected, so the highlight moves
 * only after the caller passes a new id.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import com.calvatix.shared.models.City

/**
 * Lays cities out in rows of three, in list order. A city matches the selection only when its id
 * equals selectedCityId exactly; an empty list shows just the heading.
 */
@Composable
fun CityPickerGrid(
    cities: List<City>,
    selectedCityId: String,
    onCitySelected: (City) -> Unit
) {
    // Read once per composition. A key missing from the map shows as the key text itself, as the
    // heading below does.
    val stringsState = StringResources.current
    val gridCols = 3
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = stringsState["profile.my_city"] ?: "profile.my_city",
            color = AppColors.TextTertiary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(start = 4.dp, bottom = 4.dp)
        )
        val chunkSize = gridCols
        // Seven cities give rows of 3, 3 and 1; chunked keeps the last row short rather than
        // dropping it.
        val chunks = cities.chunked(chunkSize)
        // Rows are 8 dp apart, the same as the gap between tiles in a row, so the grid spacing is
        // even both ways.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            for (rowCities in chunks) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    for (city in rowCities) {
                        // With weight(1f), each slot takes an equal share of the row after its two
                        // 8 dp gaps. A 344 dp row gives (344 − 16) / 3 ≈ 109.3 dp per tile.
                        CityTile(
                            city = city,
                            isSelected = city.id == selectedCityId,
                            onClick = { onCitySelected(city) },
                            modifier = Modifier.weight(1f)
                        )
                    }
                    // Pad a short last row so tiles keep the same width
                    for (i in rowCities.size until gridCols) {
                        // The spacer weight must match the tile weight of 1f, or a one-city row
                        // would widen its tile.
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}
