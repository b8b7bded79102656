/*
 * Supplies the contents of a dropdown menu column: an edit entry and a delete entry. Each click
 * handler is remembered keyed on its own action, so a handler is rebuilt only when that action
 * changes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Menu entries for two screens; menuVariant 0 is the chat menu, any other value the my-listings
 * menu. Each click closes the menu, then runs its action (DismissOrConfirmClick's shape).
 */
class MenuItemsContent(
    val onFirstAction: (() -> Unit)?,
    val onSecondAction: (() -> Unit)?,
    val menuExpandedState: MutableState<Boolean>,
    val menuVariant: Int,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // In variant 0 an entry is left out when its action is null, so the menu can show two, one
        // or no items.
        if (menuVariant == 0) {
            if (onFirstAction != null) {
                DropdownMenuItem(
                    text = { MyListingsEditLabel() },
                    onClick = remember(onFirstAction) { { menuExpandedState.value = false; onFirstAction() } }
                )
            }
            if (onSecondAction != null) {
                DropdownMenuItem(
                    text = { DeleteRowContent() },
                    onClick = remember(onSecondAction) { { menuExpandedState.value = false; onSecondAction() } }
                )
            }
        } else {
            // In this variant both entries always appear. When an action is null, ?.invoke skips
            // it, so the click only closes the menu.
            DropdownMenuItem(
                text = { MyListingsEditLabel() },
                onClick = remember(onFirstAction) { { menuExpandedState.value = false; onFirstAction?.invoke(); Unit } }
            )
            DropdownMenuItem(
                text = { DeleteRowContent() },
                onClick = remember(onSecondAction) { { menuExpandedState.value = false; onSecondAction?.invoke(); Unit } }
            )
        }
        return Unit
    }
}
