/*
 * Builds a sideways-scrolling strip of chips for work subcategories, each shown with the label
 * paired to it. The caller owns selection: the chip equal to selected gets the brand fill, and the
 * rest stay transparent. A tap only reports its subcategory through onSelect. Nothing changes
 * visually until the caller passes a new selected.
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
import com.calvatix.shared.models.WorkSubcategory

@Composable
internal fun WorkSubcategorySegmentContent(
    subcategories: List<Pair<WorkSubcategory, String>>,
    selected: WorkSubcategory?,
    onSelect: (WorkSubcategory) -> Unit,
) {
    // Horizontal scrolling lets any number of chips fit on one line. Spacing and padding are both
    // 4 dp.
    Row(
        modifier = Modifier.horizontalScroll(rememberScrollState()).padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Chips appear in list order. A null selected leaves every chip unfilled, and matching
        // uses equality, so duplicate entries would all highlight.
        subcategories.forEach { (sub, label) ->
            val isSelected = selected == sub
            // A tap on the current selection still calls onSelect with the same value.
            Surface(
                modifier = Modifier.clickable { onSelect(sub) },
                shape = RoundedCornerShape(8.dp),
                color = if (isSelected) AppColors.brandPrimary else Color.Transparent,
            ) {
                // The chip text is WorkSubcategoryLabel's (PostAdScreen.kt:754).
                SegmentLabel(isSelected, label)
            }
        }
    }
}
