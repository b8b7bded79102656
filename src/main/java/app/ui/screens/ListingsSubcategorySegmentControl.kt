/*
 * Draws a horizontally scrollable row of rounded segments, one for each subcategory and label
 * pair, in list order. The segment whose subcategory equals selected gets the brand fill, and the
 * others stay transparent. A tap only reports that segment's subcategory through onSelect, so the
 * caller must update selected for the highlight to move.
 */
package app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.calvatix.shared.models.ListingsSubcategory

@Composable
internal fun ListingsSubcategorySegmentControl(
    subcategories: List<Pair<ListingsSubcategory, String>>,
    selected: ListingsSubcategory?,
    onSelect: (ListingsSubcategory) -> Unit
) {
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        subcategories.forEach { (sub, label) ->
            val isSelected = selected == sub
            Surface(
                modifier = Modifier.clickable { onSelect(sub) },
                shape = RoundedCornerShape(8.dp),
                color = if (isSelected) AppColors.brandPrimary else Color.Transparent
            ) {
                SegmentLabel(isSelected, label)
            }
        }
    }
}
