/*
 * Draws a dropdown's anchor card and its menu from state the caller supplies. The card shows the
 * selected label and the expanded flag through LocationCardHeader, and the menu lists locations
 * through LocationDropdownContent. The class holds no state; the caller owns expanded and the
 * chosen label.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * Must be invoked inside an ExposedDropdownMenuBox, since menuAnchor and ExposedDropdownMenu come
 * from that scope.
 */
internal class LocationDropdown(
    val expanded: Boolean,
    val onExpandedChange: (Boolean) -> Unit,
    val selectedLabel: String,
    val onLocationSelected: (String) -> Unit
) {
    /**
     * Because invoke is an extension on the box scope, it can only be called with that scope as
     * receiver.
     */
    @Composable
    @ExperimentalMaterial3Api
    operator fun ExposedDropdownMenuBoxScope.invoke() {
        // PrimaryNotEditable marks the card as an anchor that takes no text input.
        Surface(
            modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable),
            shape = RoundedCornerShape(12.dp),
            color = AppColors.cardBackground,
            content = { LocationCardHeader(selectedLabel, expanded) }
        )
        // Dismissing only reports false to the caller; expansion state lives outside this class,
        // so the menu closes only if the caller updates expanded.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { onExpandedChange(false) },
            content = { LocationDropdownContent(onLocationSelected, selectedLabel) },
            containerColor = AppColors.cardBackground
        )
    }
}
