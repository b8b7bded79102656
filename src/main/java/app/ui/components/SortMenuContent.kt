/*
 * Builds the sort dropdown's items as one row per SortOrder entry in declaration order, with the
 * selected row on a faint accent background. Choosing a row reports that order through onSelect
 * and then collapses the menu by writing false into the shared expanded state. Each row's label
 * and trailing divider come from SortOptionItem.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppFonts

@Composable
internal fun ColumnScope.SortMenuContent(
    selectedOption: SortOrder,
    accentColor: Color,
    onSelect: (SortOrder) -> Unit,
    expandedState: MutableState<Boolean>
) {
    // This iterates the entries in declaration order, and the same order decides which row counts
    // as last in SortOptionItem.
    SortOrder.entries.forEach { order ->
        DropdownMenuItem(
            text = { SortOptionItem(order, selectedOption, accentColor) },
            onClick = { onSelect(order); expandedState.value = false },
            modifier = Modifier.background(
                if (order == selectedOption) accentColor.copy(alpha = 0.05f) else Color.Transparent
            )
        )
    }
}

/**
 * One sort menu row: the label (accent and semibold when selected) and a divider under every row
 * but the last.
 */
@Composable
internal fun SortOptionItem(order: SortOrder, selectedOption: SortOrder, accentColor: Color) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = sortLabel(order),
            fontSize = 14.sp,
            fontWeight = if (order == selectedOption) FontWeight.SemiBold else FontWeight.Normal,
            fontFamily = AppFonts.defaultFontFamily,
            color = if (order == selectedOption) accentColor else AppColors.textPrimary
        )
        // The check compares against the last entry, so with three orders only the first two rows
        // get a divider.
        if (order != SortOrder.entries.last()) {
            // A 1dp full-width box serves as the divider, placed 4dp below the label by the
            // column's arrangement.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColors.divider)
            )
        }
    }
}
