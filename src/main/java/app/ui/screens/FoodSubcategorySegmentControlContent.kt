/*
 * Draws a horizontally scrolling strip of chips, one for each subcategory and title pair, in list
 * order. The selected chip is filled with the brand colour and the rest stay transparent. The
 * label's styling comes from SegmentLabel, which gets the same selected flag. Tapping any chip,
 * including the selected one, passes its subcategory to the caller, which must update
 * selectedSubcategory for the highlight to move.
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
import com.calvatix.shared.models.FoodSubcategory

@Composable
fun FoodSubcategorySegmentControlContent(
    subcategories: List<Pair<FoodSubcategory, String>>,
    selectedSubcategory: FoodSubcategory?,
    onSubcategorySelected: (FoodSubcategory) -> Unit
) {
    // The remembered scroll state lets the strip grow wider than the screen and keeps its position
    // across recompositions.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Selection uses FoodSubcategory equality, and a null selection highlights no chip.
        subcategories.forEach { (subcategory, title) ->
            val isSelected = selectedSubcategory == subcategory
            Surface(
                modifier = Modifier.clickable { onSubcategorySelected(subcategory) },
                shape = RoundedCornerShape(8.dp),
                color = if (isSelected) AppColors.brandPrimary else Color.Transparent,
                content = SubcategoryLabelLambda(isSelected, title)
            )
        }
    }
}

/** The chip's content (compiled as SubcategoryLabelLambda, PostAdScreen.kt:890): the shared SegmentLabel. */
private fun SubcategoryLabelLambda(selected: Boolean, label: String): @Composable () -> Unit = { SegmentLabel(selected, label) }
