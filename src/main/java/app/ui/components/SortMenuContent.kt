package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * One menu item per SortOrder entry, in declaration order; the selected one gets a faint accent
 * background.
 */
@Composable
internal fun ColumnScope.SortMenuContent(
    selectedOption: SortOrder,
    accentColor: Color,
    onSelect: (SortOrder) -> Unit,
    expandedState: MutableState<Boolean>
) {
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
