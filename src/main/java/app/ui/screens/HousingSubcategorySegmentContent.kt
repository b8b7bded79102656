/*
 * Builds a horizontally scrollable row of chips, one per housing subcategory, each paired with its
 * display label. Selection is controlled from outside: the chip equal to selected is filled with
 * the brand colour, and the others stay transparent. Tapping a chip only reports it through
 * onSelect. The caller must update selected for the highlight to move.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.calvatix.shared.models.HousingSubcategory

@Composable
internal fun HousingSubcategorySegmentContent(
    subcategories: List<Pair<HousingSubcategory, String>>,
    selected: HousingSubcategory?,
    onSelect: (HousingSubcategory) -> Unit,
) {
    // The row scrolls sideways, so a long list runs off-screen instead of wrapping. Chips sit 4 dp
    // apart inside 4 dp padding.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()).padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Chips follow list order. A null selected highlights none, and equal entries would all
        // highlight, because the comparison is by equality.
        subcategories.forEach { (sub, label) ->
            val isSelected = selected == sub
            // Tapping the chip that is already selected still calls onSelect with it.
            Surface(
                modifier = Modifier.clickable { onSelect(sub) },
                shape = RoundedCornerShape(8.dp),
                color = if (isSelected) AppColors.brandPrimary else Color.Transparent,
            ) {
                // The chip text is HousingSubcategoryLabel's (PostAdScreen.kt:799).
                SegmentLabel(isSelected, label)
            }
        }
    }
}
