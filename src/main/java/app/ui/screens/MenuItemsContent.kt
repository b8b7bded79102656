package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Menu entries for two screens; menuVariant 0 is the chat menu, any other value the my-listings
 * menu.
 */
class MenuItemsContent(
    val onFirstAction: (() -> Unit)?,
    val onSecondAction: (() -> Unit)?,
    val menuExpandedState: MutableState<Boolean>,
    val menuVariant: Int,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        if (menuVariant == 0) {
            // In the chat menu an entry appears only when its action is non-null, so the menu can
            // have zero, one or two entries.
            if (onFirstAction != null) {
                DropdownMenuItem(
                    text = ChatScreenLambdas.firstActionText,
                    onClick = remember(onFirstAction) { MenuActionClick(onFirstAction, menuExpandedState, 3) }
                )
            }
            if (onSecondAction != null) {
                DropdownMenuItem(
                    text = ChatScreenLambdas.secondActionText,
                    onClick = remember(onSecondAction) { MenuActionClick(onSecondAction, menuExpandedState, 4) }
                )
            }
        } else {
            // The my-listings menu always shows both entries, even when an action is null.
            DropdownMenuItem(
                text = MyListingsLambdas.firstActionText,
                onClick = remember(onFirstAction) { MenuActionClick(onFirstAction, menuExpandedState, 10) }
            )
            DropdownMenuItem(
                text = MyListingsLambdas.secondActionText,
                onClick = remember(onSecondAction) { MenuActionClick(onSecondAction, menuExpandedState, 11) }
            )
        }
        return Unit
    }
}
